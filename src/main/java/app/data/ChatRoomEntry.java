package app.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The cached chat rooms (repeated Chat chatRooms = 1) and the selected room's index
 * (int32 selectedChatRoomIndex = 2), kept in a DataStore.
 */
public final class ChatRoomEntry extends GeneratedMessageLite<ChatRoomEntry, ChatRoomEntry.ChatRoomEntryBuilder> implements MessageLiteOrBuilder {
    public static final int CHATROOMS_FIELD_NUMBER = 1;
    public static final int SELECTEDCHATROOMINDEX_FIELD_NUMBER = 2;
    private static final ChatRoomEntry DEFAULT_INSTANCE;
    private static volatile Parser<ChatRoomEntry> PARSER;
    private Internal.ProtobufList<Chat> chatRooms_ = GeneratedMessageLite.emptyProtobufList();
    private int selectedChatRoomIndex_;

    // Replaces a shared immutable list with a mutable copy before changes
    private void ensureChatRoomsIsMutable() {
        Internal.ProtobufList<Chat> chatRooms = this.chatRooms_;
        if (!chatRooms.isModifiable()) {
            this.chatRooms_ = GeneratedMessageLite.mutableCopy(chatRooms);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new ChatRoomEntry();
            case 4:
                return new ChatRoomEntryBuilder();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\u0004", new Object[]{"chatRooms_", Chat.class, "selectedChatRoomIndex_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<ChatRoomEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatRoomEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ChatRoomEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChatRoomEntry parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static ChatRoomEntryBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final List<Chat> getChatRoomsList() {
        return this.chatRooms_;
    }

    public final int getSelectedChatRoomIndex() {
        return this.selectedChatRoomIndex_;
    }

    public static final class ChatRoomEntryBuilder extends GeneratedMessageLite.Builder<ChatRoomEntry, ChatRoomEntryBuilder> implements MessageLiteOrBuilder {
        public ChatRoomEntryBuilder() {
            super(ChatRoomEntry.getDefaultInstance());
        }

        public final List<Chat> getChatRoomsList() {
            return instance.getChatRoomsList();
        }

        public final ChatRoomEntryBuilder addChatRooms(Chat chat) {
            copyOnWrite();
            instance.ensureChatRoomsIsMutable();
            instance.chatRooms_.add(chat);
            return this;
        }

        public final ChatRoomEntryBuilder addAllChatRooms(Iterable<? extends Chat> chats) {
            copyOnWrite();
            instance.ensureChatRoomsIsMutable();
            AbstractMessageLite.addAll(chats, instance.chatRooms_);
            return this;
        }

        public final ChatRoomEntryBuilder setChatRooms(int index, Chat chat) {
            copyOnWrite();
            instance.ensureChatRoomsIsMutable();
            instance.chatRooms_.set(index, chat);
            return this;
        }

        public final ChatRoomEntryBuilder clearChatRooms() {
            copyOnWrite();
            instance.chatRooms_ = GeneratedMessageLite.emptyProtobufList();
            return this;
        }

        public final ChatRoomEntryBuilder setSelectedChatRoomIndex(int index) {
            copyOnWrite();
            instance.selectedChatRoomIndex_ = index;
            return this;
        }
    }

    static {
        ChatRoomEntry defaultInstance = new ChatRoomEntry();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChatRoomEntry.class, defaultInstance);
    }
}

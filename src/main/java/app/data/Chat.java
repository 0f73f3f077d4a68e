package app.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Objects;

public final class Chat extends GeneratedMessageLite<Chat, Chat.ChatBuilder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int LASTMESSAGEAT_FIELD_NUMBER = 5;
    public static final int LASTMESSAGEFROM_FIELD_NUMBER = 4;
    public static final int LASTMESSAGEID_FIELD_NUMBER = 6;
    public static final int LASTMESSAGE_FIELD_NUMBER = 3;
    private static final Chat DEFAULT_INSTANCE;
    private static volatile Parser<Chat> PARSER;
    public static final int USERS_FIELD_NUMBER = 2;
    private String id_ = "";
    private long lastMessageAt_;
    private String lastMessageFrom_ = "";
    private String lastMessageId_ = "";
    private String lastMessage_ = "";
    private Internal.ProtobufList<String> users_ = GeneratedMessageLite.emptyProtobufList();

    public static void addAllUsers(Chat chat, Iterable iterable) {
        Internal.ProtobufList<String> users = chat.users_;
        if (!users.isModifiable()) {
            chat.users_ = GeneratedMessageLite.mutableCopy(users);
        }
        AbstractMessageLite.addAll(iterable, chat.users_);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new Chat();
            case 4:
                return new ChatBuilder();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u021a\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0208", new Object[]{"id_", "users_", "lastMessage_", "lastMessageFrom_", "lastMessageAt_", "lastMessageId_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Chat> parser = PARSER;
                if (parser == null) {
                    synchronized (Chat.class) {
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

    public static void setLastMessage(Chat chat, String lastMessage) {
        Objects.requireNonNull(chat);
        Objects.requireNonNull(lastMessage);
        chat.lastMessage_ = lastMessage;
    }

    public static void setLastMessageAt(Chat chat, long lastMessageAt) {
        chat.lastMessageAt_ = lastMessageAt;
    }

    public static void setLastMessageFrom(Chat chat, String lastMessageFrom) {
        Objects.requireNonNull(chat);
        Objects.requireNonNull(lastMessageFrom);
        chat.lastMessageFrom_ = lastMessageFrom;
    }

    public static void setLastMessageId(Chat chat, String lastMessageId) {
        Objects.requireNonNull(chat);
        Objects.requireNonNull(lastMessageId);
        chat.lastMessageId_ = lastMessageId;
    }

    public static void setId(Chat chat, String id) {
        Objects.requireNonNull(chat);
        Objects.requireNonNull(id);
        chat.id_ = id;
    }

    public static Chat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getId() {
        return this.id_;
    }

    public final String getLastMessage() {
        return this.lastMessage_;
    }

    public final long getLastMessageAt() {
        return this.lastMessageAt_;
    }

    public final String getLastMessageFrom() {
        return this.lastMessageFrom_;
    }

    public final String getLastMessageId() {
        return this.lastMessageId_;
    }

    public static ChatBuilder newBuilder() {
        return (ChatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final List<String> getUsersList() {
        return this.users_;
    }

    public static final class ChatBuilder extends GeneratedMessageLite.Builder<Chat, ChatBuilder> implements MessageLiteOrBuilder {
        public ChatBuilder() {
            super(Chat.getDefaultInstance());
        }

        public final ChatBuilder setId(String id) {
            copyOnWrite();
            Chat.setId(instance, id);
            return this;
        }

        public final ChatBuilder addAllUsers(Iterable<String> users) {
            copyOnWrite();
            Chat.addAllUsers(instance, users);
            return this;
        }

        public final ChatBuilder setLastMessage(String lastMessage) {
            copyOnWrite();
            Chat.setLastMessage(instance, lastMessage);
            return this;
        }

        public final ChatBuilder setLastMessageFrom(String lastMessageFrom) {
            copyOnWrite();
            Chat.setLastMessageFrom(instance, lastMessageFrom);
            return this;
        }

        public final ChatBuilder setLastMessageId(String lastMessageId) {
            copyOnWrite();
            Chat.setLastMessageId(instance, lastMessageId);
            return this;
        }

        public final ChatBuilder setLastMessageAt(long lastMessageAt) {
            copyOnWrite();
            Chat.setLastMessageAt(instance, lastMessageAt);
            return this;
        }
    }

    static {
        Chat defaultInstance = new Chat();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Chat.class, defaultInstance);
    }
}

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
 * The cached matched users (repeated UserProfile matchedUsers = 1), kept in a DataStore.
 */
public final class MatchState extends GeneratedMessageLite<MatchState, MatchState.MatchStateBuilder> implements MessageLiteOrBuilder {
    public static final int MATCHEDUSERS_FIELD_NUMBER = 1;
    private static final MatchState DEFAULT_INSTANCE;
    private static volatile Parser<MatchState> PARSER;
    private Internal.ProtobufList<UserProfile> matchedUsers_ = GeneratedMessageLite.emptyProtobufList();

    // Replaces a shared immutable list with a mutable copy before changes
    private void ensureMatchedUsersIsMutable() {
        Internal.ProtobufList<UserProfile> matchedUsers = this.matchedUsers_;
        if (!matchedUsers.isModifiable()) {
            this.matchedUsers_ = GeneratedMessageLite.mutableCopy(matchedUsers);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new MatchState();
            case 4:
                return new MatchStateBuilder();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"matchedUsers_", UserProfile.class});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<MatchState> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchState.class) {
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

    public static MatchState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MatchState parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static MatchStateBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final List<UserProfile> getMatchedUsersList() {
        return this.matchedUsers_;
    }

    public static final class MatchStateBuilder extends GeneratedMessageLite.Builder<MatchState, MatchStateBuilder> implements MessageLiteOrBuilder {
        public MatchStateBuilder() {
            super(MatchState.getDefaultInstance());
        }

        public final List<UserProfile> getMatchedUsersList() {
            return instance.getMatchedUsersList();
        }

        public final MatchStateBuilder addMatchedUsers(UserProfile user) {
            copyOnWrite();
            instance.ensureMatchedUsersIsMutable();
            instance.matchedUsers_.add(user);
            return this;
        }

        public final MatchStateBuilder addAllMatchedUsers(Iterable<? extends UserProfile> users) {
            copyOnWrite();
            instance.ensureMatchedUsersIsMutable();
            AbstractMessageLite.addAll(users, instance.matchedUsers_);
            return this;
        }

        public final MatchStateBuilder setMatchedUsers(int index, UserProfile user) {
            copyOnWrite();
            instance.ensureMatchedUsersIsMutable();
            instance.matchedUsers_.set(index, user);
            return this;
        }

        public final MatchStateBuilder removeMatchedUsers(int index) {
            copyOnWrite();
            instance.ensureMatchedUsersIsMutable();
            instance.matchedUsers_.remove(index);
            return this;
        }

        public final MatchStateBuilder clearMatchedUsers() {
            copyOnWrite();
            instance.matchedUsers_ = GeneratedMessageLite.emptyProtobufList();
            return this;
        }
    }

    static {
        MatchState defaultInstance = new MatchState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MatchState.class, defaultInstance);
    }
}

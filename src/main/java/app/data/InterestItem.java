/*
 * A protobuf-lite message holding one interest's emoji and name as two string fields. The builder
 * changes its own copy of the instance through the private setters. Readers get messages from
 * newBuilder().build(), parseFrom or getDefaultInstance, and cannot change them. dynamicMethod is
 * how the protobuf runtime asks for instances, builders, the field layout and the parser.
 */
package app.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
/**
 * One interest in the local interest store: its emoji and name.
 */
public final class InterestItem extends GeneratedMessageLite<InterestItem, InterestItem.Builder> implements MessageLiteOrBuilder {
    private static final InterestItem DEFAULT_INSTANCE;
    private static volatile Parser<InterestItem> PARSER;
    /**
     * Both fields start as empty strings, so the getters return non-null values even when nothing
     * was set.
     */
    private String emoji_ = "";
    private String name_ = "";

    private InterestItem() {
    }

    public String getEmoji() {
        return emoji_;
    }

    private void setEmoji(String value) {
        // Rejects null with a NullPointerException before assigning; the same check guards
        // setName.
        value.getClass();
        emoji_ = value;
    }

    public String getName() {
        return name_;
    }

    private void setName(String value) {
        value.getClass();
        name_ = value;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static InterestItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InterestItem parseFrom(java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InterestItem();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Lists emoji_ and then name_, the field names the runtime binds by reflection, so
                // they must match the declarations above.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208", new Object[]{"emoji_", "name_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily builds one parser shared by all callers; the second read inside the
                // synchronized block stops two threads from each storing their own.
                Parser<InterestItem> parser = PARSER;
                if (parser == null) {
                    synchronized (InterestItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Private constructor: builders come from newBuilder or the runtime's NEW_BUILDER request, and
     * both start from the default instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<InterestItem, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getEmoji() {
            return instance.getEmoji();
        }

        public Builder setEmoji(String value) {
            copyOnWrite();
            instance.setEmoji(value);
            return this;
        }

        public String getName() {
            return instance.getName();
        }

        public Builder setName(String value) {
            // copyOnWrite runs first, so the change lands on the builder's own copy and never on
            // the shared default instance.
            copyOnWrite();
            instance.setName(value);
            return this;
        }
    }

    static {
        // Registering the default instance lets the runtime find it by class, for example when
        // parsing the InterestItem entries of a category.
        InterestItem defaultInstance = new InterestItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(InterestItem.class, defaultInstance);
    }
}

package app.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's preferences store (protobuf lite): message Preferences { bool isDevAuthEnabled = 1; }
 */
public final class Preferences extends GeneratedMessageLite<Preferences, Preferences.Builder> implements MessageLiteOrBuilder {
    private static final Preferences DEFAULT_INSTANCE;
    private static volatile Parser<Preferences> PARSER;
    public static final int ISDEVAUTHENABLED_FIELD_NUMBER = 1;
    private boolean isDevAuthEnabled_;

    private Preferences() {
    }

    public boolean getIsDevAuthEnabled() {
        return isDevAuthEnabled_;
    }

    private void setIsDevAuthEnabled(boolean value) {
        isDevAuthEnabled_ = value;
    }

    public static Preferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Preferences parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Preferences, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setIsDevAuthEnabled(boolean value) {
            copyOnWrite();
            instance.setIsDevAuthEnabled(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Preferences();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"isDevAuthEnabled_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Preferences> parser = PARSER;
                if (parser == null) {
                    synchronized (Preferences.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        Preferences defaultInstance = new Preferences();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Preferences.class, defaultInstance);
    }
}

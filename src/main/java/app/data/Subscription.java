package app.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;

/** The cached subscription state (protobuf lite, one field: isActive = 1). */
public final class Subscription extends GeneratedMessageLite<Subscription, Subscription.SubscriptionBuilder> implements MessageLiteOrBuilder {
    private static final Subscription DEFAULT_INSTANCE;
    private static volatile Parser<Subscription> PARSER;
    public static final int ISACTIVE_FIELD_NUMBER = 1;
    private boolean isActive_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new Subscription();
            case 4:
                return new SubscriptionBuilder();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"isActive_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Subscription> parser = PARSER;
                if (parser == null) {
                    synchronized (Subscription.class) {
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

    public static Subscription getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isActive() {
        return this.isActive_;
    }

    public static Subscription parseFrom(InputStream stream) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static final class SubscriptionBuilder extends GeneratedMessageLite.Builder<Subscription, SubscriptionBuilder> implements MessageLiteOrBuilder {
        public SubscriptionBuilder() {
            super(Subscription.getDefaultInstance());
        }

        public final SubscriptionBuilder setIsActive(boolean isActive) {
            copyOnWrite();
            instance.isActive_ = isActive;
            return this;
        }
    }

    static {
        Subscription defaultInstance = new Subscription();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Subscription.class, defaultInstance);
    }
}

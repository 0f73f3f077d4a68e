package app.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * One card of the swipe-card queue (UserProfile profile = 1, Product product = 2): the user and
 * the user's avatar. The first commit builds and reads it (AddSwipeCardsAction, SwipeCardFlow)
 * but holds no class for it; written in the style of the other messages here.
 */
public final class SwipeCard extends GeneratedMessageLite<SwipeCard, SwipeCard.Builder> implements MessageLiteOrBuilder {
    public static final int PROFILE_FIELD_NUMBER = 1;
    public static final int PRODUCT_FIELD_NUMBER = 2;
    private static final SwipeCard DEFAULT_INSTANCE;
    private static volatile Parser<SwipeCard> PARSER;
    private UserProfile profile_;
    private Product product_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new SwipeCard();
            case 4:
                return new Builder();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t", new Object[]{"profile_", "product_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SwipeCard> parser = PARSER;
                if (parser == null) {
                    synchronized (SwipeCard.class) {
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

    /** The user; the default profile when none is set. */
    public final UserProfile getProfile() {
        return profile_ == null ? UserProfile.getDefaultInstance() : profile_;
    }

    /** The user's avatar; the default product when none is set. */
    public final Product getProduct() {
        return product_ == null ? Product.getDefaultInstance() : product_;
    }

    public static SwipeCard getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SwipeCard, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SwipeCard.getDefaultInstance());
        }

        public final Builder setProfile(UserProfile value) {
            copyOnWrite();
            instance.profile_ = java.util.Objects.requireNonNull(value);
            return this;
        }

        public final Builder setProduct(Product value) {
            copyOnWrite();
            instance.product_ = java.util.Objects.requireNonNull(value);
            return this;
        }
    }

    static {
        SwipeCard defaultInstance = new SwipeCard();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SwipeCard.class, defaultInstance);
    }
}

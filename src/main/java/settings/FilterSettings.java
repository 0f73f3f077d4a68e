package settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * The user filter as the filters store holds it (protobuf lite):
 * message FilterSettings { int32 mode = 1; int32 level = 2; int32 limit = 3; }
 * mode is the lowest age, level the highest age, limit the distance.
 */
public final class FilterSettings extends GeneratedMessageLite<FilterSettings, FilterSettings.Builder> implements MessageLiteOrBuilder {
    private static final FilterSettings DEFAULT_INSTANCE;
    private static volatile Parser<FilterSettings> PARSER;
    private int mode_;
    private int level_;
    private int limit_;

    private FilterSettings() {
    }

    public int getMode() {
        return mode_;
    }

    public int getLevel() {
        return level_;
    }

    public int getLimit() {
        return limit_;
    }

    public static FilterSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FilterSettings, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setMode(int value) {
            copyOnWrite();
            instance.mode_ = value;
            return this;
        }

        public Builder setLevel(int value) {
            copyOnWrite();
            instance.level_ = value;
            return this;
        }

        public Builder setLimit(int value) {
            copyOnWrite();
            instance.limit_ = value;
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FilterSettings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", new Object[]{"mode_", "level_", "limit_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FilterSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (FilterSettings.class) {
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
        FilterSettings defaultInstance = new FilterSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FilterSettings.class, defaultInstance);
    }
}

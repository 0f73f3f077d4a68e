/*
 * A protobuf-lite message holding the list of InterestCategory entries. Categories can only be
 * appended, through Builder.addAllCategories. That method copies the builder's instance, then its
 * list, before adding. Callers read the categories with getCategoriesList. The runtime works with
 * the class through dynamicMethod and the default instance registered at class load.
 */
package app.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
/**
 * The interest categories kept in the local interest store.
 */
public final class InterestList extends GeneratedMessageLite<InterestList, InterestList.Builder> implements MessageLiteOrBuilder {
    private static final InterestList DEFAULT_INSTANCE;
    private static volatile Parser<InterestList> PARSER;
    /**
     * The shared empty list is not modifiable, so it is never added to directly.
     */
    private Internal.ProtobufList<InterestCategory> categories_ = GeneratedMessageLite.emptyProtobufList();

    private InterestList() {
    }

    public List<InterestCategory> getCategoriesList() {
        return categories_;
    }

    private void addAllCategories(Iterable<? extends InterestCategory> values) {
        // Copies the list on the first append; later appends reuse the copy because it reports
        // itself modifiable.
        if (!categories_.isModifiable()) {
            categories_ = GeneratedMessageLite.mutableCopy(categories_);
        }
        // Appends every element of values after the existing categories, keeping their order.
        AbstractMessageLite.addAll(values, categories_);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static InterestList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InterestList parseFrom(java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InterestList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Names categories_ and its element class, which the runtime needs to parse each
                // repeated entry as an InterestCategory.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", new Object[]{"categories_", InterestCategory.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Created once on first request and then returned to every caller; PARSER is
                // volatile, so the unlocked first read sees a finished parser.
                Parser<InterestList> parser = PARSER;
                if (parser == null) {
                    synchronized (InterestList.class) {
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
     * Has no setter or clear method: the only change it offers is appending categories.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<InterestList, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addAllCategories(Iterable<? extends InterestCategory> values) {
            copyOnWrite();
            instance.addAllCategories(values);
            return this;
        }
    }

    static {
        InterestList defaultInstance = new InterestList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(InterestList.class, defaultInstance);
    }
}

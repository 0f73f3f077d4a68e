/*
 * A protobuf-lite message holding a category name and its list of InterestItem entries. Callers
 * cannot change an instance directly. Changes go through Builder, whose setters call copyOnWrite
 * and then the private mutators on the builder's own instance. The protobuf runtime reaches the
 * class through dynamicMethod, which hands out new instances, builders, the field layout and a
 * shared parser. It also uses the default instance registered in the static block.
 */
package app.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
/**
 * A named group of interests in the local interest store.
 */
public final class InterestCategory extends GeneratedMessageLite<InterestCategory, InterestCategory.Builder> implements MessageLiteOrBuilder {
    private static final InterestCategory DEFAULT_INSTANCE;
    private static volatile Parser<InterestCategory> PARSER;
    /**
     * Defaults to an empty string, so getCategoryName never returns null for an unset name.
     */
    private String categoryName_ = "";
    /**
     * Starts as the runtime's shared empty list, which cannot be changed until addAllItems
     * replaces it with a copy.
     */
    private Internal.ProtobufList<InterestItem> items_ = GeneratedMessageLite.emptyProtobufList();

    private InterestCategory() {
    }

    public String getCategoryName() {
        return categoryName_;
    }

    private void setCategoryName(String value) {
        // getClass() throws NullPointerException on a null value before the field is touched.
        value.getClass();
        categoryName_ = value;
    }

    public List<InterestItem> getItemsList() {
        return items_;
    }

    private void addAllItems(Iterable<? extends InterestItem> values) {
        if (!items_.isModifiable()) {
            items_ = GeneratedMessageLite.mutableCopy(items_);
        }
        AbstractMessageLite.addAll(values, items_);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static InterestCategory getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InterestCategory parseFrom(java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new InterestCategory();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The object array names the Java fields the runtime reads by reflection, so it
                // must match the field declarations above.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\1\0\1\u0208\2\33", new Object[]{"categoryName_", "items_", InterestItem.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // PARSER is volatile and is checked again under the lock, so concurrent first
                // calls still create a single parser.
                Parser<InterestCategory> parser = PARSER;
                if (parser == null) {
                    synchronized (InterestCategory.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Every instance reports itself initialized (1), so the set request has nothing to
            // record.
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<InterestCategory, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public String getCategoryName() {
            return instance.getCategoryName();
        }

        public Builder setCategoryName(String value) {
            // copyOnWrite copies the instance before the first change, so a message already built
            // from this builder stays unchanged.
            copyOnWrite();
            instance.setCategoryName(value);
            return this;
        }

        public Builder addAllItems(Iterable<? extends InterestItem> values) {
            copyOnWrite();
            instance.addAllItems(values);
            return this;
        }
    }

    static {
        InterestCategory defaultInstance = new InterestCategory();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(InterestCategory.class, defaultInstance);
    }
}

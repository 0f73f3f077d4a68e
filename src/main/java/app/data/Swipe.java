/*
 * Holds one swipe record as a protobuf-lite message with a string id and a long timestamp. Within
 * this class only the nested Builder writes the fields, and each write first calls copyOnWrite so
 * it changes a private copy. The static block creates and registers the shared default instance.
 * dynamicMethod is how the protobuf runtime asks for fresh instances, builders, the field layout,
 * the default instance and a lazily built parser.
 */
package app.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

/** One cached swipe (the element of {@link Swipes}): the swiped user's id and when, in epoch milliseconds. */
public final class Swipe extends GeneratedMessageLite<Swipe, Swipe.Builder> implements MessageLiteOrBuilder {
    /**
     * These tag numbers must match the stored bytes; if one changes, data already on disk no
     * longer lands in its field.
     */
    public static final int ID_FIELD_NUMBER = 1;
    public static final int CREATEDAT_FIELD_NUMBER = 2;
    private static final Swipe DEFAULT_INSTANCE;
    private static volatile Parser<Swipe> PARSER;
    /**
     * Starts as "" rather than null, so getId on an unset message never returns null.
     */
    private String id_ = "";
    private long createdAt_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new Swipe();
            case 4:
                return new Builder();
            case 2:
                // The name array must follow the order of the layout string and use the exact Java
                // field names; renaming id_ or createdAt_ breaks parsing.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\2", new Object[]{"id_", "createdAt_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the re-read inside the lock stops two racing threads from building two
                // parsers.
                Parser<Swipe> parser = PARSER;
                if (parser == null) {
                    synchronized (Swipe.class) {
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

    public final String getId() {
        return this.id_;
    }

    public final long getCreatedAt() {
        return this.createdAt_;
    }

    public static Swipe getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Swipe, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Swipe.getDefaultInstance());
        }

        public final Builder setId(String id) {
            copyOnWrite();
            // A null id throws NullPointerException and leaves id_ unchanged.
            Objects.requireNonNull(id);
            instance.id_ = id;
            return this;
        }

        public final Builder setCreatedAt(long createdAt) {
            copyOnWrite();
            instance.createdAt_ = createdAt;
            return this;
        }
    }

    static {
        // Registering the default instance lets the runtime look it up by class when it parses or
        // builds.
        Swipe swipe = new Swipe();
        DEFAULT_INSTANCE = swipe;
        GeneratedMessageLite.registerDefaultInstance(Swipe.class, swipe);
    }
}

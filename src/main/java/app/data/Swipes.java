/*
 * Wraps one repeated list of Swipe messages as a protobuf-lite message. The static helpers edit a
 * given instance's list, first swapping an unmodifiable list for a mutable copy. The Builder calls
 * copyOnWrite before it delegates to them, and its short-named h and j forward to build and clear.
 * The runtime reaches the schema, new instances and the lazily built parser through dynamicMethod,
 * and parseFrom decodes a stream against the default instance registered when the class loads.
 */
package app.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;



import java.io.InputStream;
import java.util.List;

public final class Swipes extends GeneratedMessageLite<Swipes, Swipes.Builder> implements MessageLiteOrBuilder {
    private static final Swipes DEFAULT_INSTANCE;
    private static volatile Parser<Swipes> PARSER;
    public static final int SWIPES_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list, which is unmodifiable, so each add first replaces it with a
     * mutable copy and the shared list is never written to.
     */
    private Internal.ProtobufList<Swipe> swipes_ = GeneratedMessageLite.emptyProtobufList();

    public Swipes() {
    }

    /**
     * Returns the field itself, not a copy, and clearSwipes swaps in a different list, so a
     * reference taken earlier keeps its old elements.
     */
    public final List<Swipe> getSwipesList() {
        return this.swipes_;
    }

    public static void addSwipes(Swipes swipes, Swipe value) {
        Internal.ProtobufList<Swipe> tmp = swipes.swipes_;
        if (!tmp.isModifiable()) {
            swipes.swipes_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        swipes.swipes_.add(value);
    }

    public static void addAllSwipes(Swipes swipes, Iterable values) {
        Internal.ProtobufList<Swipe> tmp = swipes.swipes_;
        if (!tmp.isModifiable()) {
            swipes.swipes_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        AbstractMessageLite.addAll(values, swipes.swipes_);
    }

    public static void clearSwipes(Swipes swipes) {
        swipes.swipes_ = GeneratedMessageLite.emptyProtobufList();
    }

    // Runtime hook: returns the message metadata selected by the method ordinal.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 asks for the memoized initialization state, and the constant 1 reports
                // the message as initialized, so build() in h() does not reject it.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\u001b", new Object[]{"swipes_", Swipe.class});
            case 3:
                return new Swipes();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Swipes> tmp = PARSER;
                // The volatile read lets callers skip the lock once a parser exists, and the
                // second read inside the lock keeps two threads from each creating one.
                if (tmp == null) {
                    synchronized (Swipes.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Swipes defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static Swipes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Malformed input reaches the caller as an IOException thrown by the runtime's parse.
     */
    public static Swipes parseFrom(InputStream stream) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Swipes, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Swipes.defaultInstanceForBuilder());
        }

        public final Builder addSwipes(Swipe value) {
            // copyOnWrite runs before every edit, so a Swipes already returned by build() keeps
            // its contents while this builder goes on changing.
            copyOnWrite();
            Swipes.addSwipes(instance, value);
            return this;
        }

        public final Builder addAllSwipes(Iterable<? extends Swipe> values) {
            copyOnWrite();
            Swipes.addAllSwipes(instance, values);
            return this;
        }

        public final Builder clearSwipes() {
            copyOnWrite();
            Swipes.clearSwipes(instance);
            return this;
        }

        // Obfuscated names the cache actions call: h() builds, j() clears the whole message.
        public final Swipes h() {
            return build();
        }

        public final Builder j() {
            return clear();
        }
    }

    static {
        Swipes swipes = new Swipes();
        DEFAULT_INSTANCE = swipes;
        GeneratedMessageLite.registerDefaultInstance(Swipes.class, swipes);
    }
}

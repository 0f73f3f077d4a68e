package app.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class SwipeCardQueue extends GeneratedMessageLite<SwipeCardQueue, SwipeCardQueue.Builder> implements MessageLiteOrBuilder {
    private static final SwipeCardQueue DEFAULT_INSTANCE;
    private static volatile Parser<SwipeCardQueue> PARSER;
    public static final int SWIPECARDQUEUE_FIELD_NUMBER = 1;
    private Internal.ProtobufList<SwipeCard> swipeCardQueue_ = GeneratedMessageLite.emptyProtobufList();

    public static SwipeCardQueue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SwipeCardQueue swipeCardQueue = new SwipeCardQueue();
        DEFAULT_INSTANCE = swipeCardQueue;
        GeneratedMessageLite.registerDefaultInstance(SwipeCardQueue.class, swipeCardQueue);
    }

    public SwipeCardQueue() {
    }

    public static void addAllSwipeCardQueue(SwipeCardQueue queue, Iterable values) {
        Internal.ProtobufList<SwipeCard> tmp = queue.swipeCardQueue_;
        if (!tmp.isModifiable()) {
            queue.swipeCardQueue_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        AbstractMessageLite.addAll(values, queue.swipeCardQueue_);
    }

    public static void removeSwipeCardQueue(SwipeCardQueue queue, int index) {
        Internal.ProtobufList<SwipeCard> tmp = queue.swipeCardQueue_;
        if (!tmp.isModifiable()) {
            queue.swipeCardQueue_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        queue.swipeCardQueue_.remove(index);
    }

    public static void clearSwipeCardQueue(SwipeCardQueue queue) {
        queue.swipeCardQueue_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final List<SwipeCard> getSwipeCardQueueList() {
        return this.swipeCardQueue_;
    }

    // Runtime hook: returns the message metadata selected by the method ordinal.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"swipeCardQueue_", SwipeCard.class});
            case 3:
                return new SwipeCardQueue();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<SwipeCardQueue> tmp = PARSER;
                if (tmp == null) {
                    synchronized (SwipeCardQueue.class) {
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

    public static SwipeCardQueue defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static SwipeCardQueue parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SwipeCardQueue, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(SwipeCardQueue.defaultInstanceForBuilder());
        }

        public final Builder addAllSwipeCardQueue(Iterable<? extends SwipeCard> values) {
            copyOnWrite();
            SwipeCardQueue.addAllSwipeCardQueue(instance, values);
            return this;
        }

        public final Builder removeSwipeCardQueue(int index) {
            copyOnWrite();
            SwipeCardQueue.removeSwipeCardQueue(instance, index);
            return this;
        }

        public final Builder clearSwipeCardQueue() {
            copyOnWrite();
            SwipeCardQueue.clearSwipeCardQueue(instance);
            return this;
        }
    }
}

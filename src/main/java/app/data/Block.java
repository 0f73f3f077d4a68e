package app.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


import java.util.Objects;

public final class Block extends GeneratedMessageLite<Block, Block.BlockBuilder> implements MessageLiteOrBuilder {
    public static final int BLOCKEE_FIELD_NUMBER = 3;
    public static final int BLOCKER_FIELD_NUMBER = 2;
    public static final int CREATEDAT_FIELD_NUMBER = 4;
    private static final Block DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<Block> PARSER;
    private String blockee_ = "";
    private String blocker_ = "";
    private long createdAt_;
    private String id_ = "";

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new Block();
            case 4:
                return new BlockBuilder();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0002", new Object[]{"id_", "blocker_", "blockee_", "createdAt_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Block> parser = PARSER;
                if (parser == null) {
                    synchronized (Block.class) {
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

    public static void setCreatedAt(Block block, long createdAt) {
        block.createdAt_ = createdAt;
    }

    public static void setId(Block block, String id) {
        Objects.requireNonNull(block);
        Objects.requireNonNull(id);
        block.id_ = id;
    }

    public static void setBlockee(Block block, String blockee) {
        Objects.requireNonNull(block);
        Objects.requireNonNull(blockee);
        block.blockee_ = blockee;
    }

    public static void setBlocker(Block block, String blocker) {
        Objects.requireNonNull(block);
        Objects.requireNonNull(blocker);
        block.blocker_ = blocker;
    }

    public final String getBlockee() {
        return this.blockee_;
    }

    public final String getBlocker() {
        return this.blocker_;
    }

    public final long getCreatedAt() {
        return this.createdAt_;
    }

    public static Block getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getId() {
        return this.id_;
    }

    public static BlockBuilder newBuilder() {
        return (BlockBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class BlockBuilder extends GeneratedMessageLite.Builder<Block, BlockBuilder> implements MessageLiteOrBuilder {
        public BlockBuilder() {
            super(Block.getDefaultInstance());
        }

        public final BlockBuilder setCreatedAt(long createdAt) {
            copyOnWrite();
            Block.setCreatedAt(instance, createdAt);
            return this;
        }

        public final BlockBuilder setId(String id) {
            copyOnWrite();
            Block.setId(instance, id);
            return this;
        }

        public final BlockBuilder setBlockee(String blockee) {
            copyOnWrite();
            Block.setBlockee(instance, blockee);
            return this;
        }

        public final BlockBuilder setBlocker(String blocker) {
            copyOnWrite();
            Block.setBlocker(instance, blocker);
            return this;
        }
    }

    static {
        Block defaultInstance = new Block();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Block.class, defaultInstance);
    }
}

package app.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;



import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class BlockList extends GeneratedMessageLite<BlockList, BlockList.BlockListBuilder> implements MessageLiteOrBuilder {
    public static final int BLOCKLIST_FIELD_NUMBER = 1;
    private static final BlockList DEFAULT_INSTANCE;
    private static volatile Parser<BlockList> PARSER;
    private Internal.ProtobufList<Block> blocklist_ = GeneratedMessageLite.emptyProtobufList();

    public static void clearBlocklist(BlockList blockList) {
        Objects.requireNonNull(blockList);
        blockList.blocklist_ = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new BlockList();
            case 4:
                return new BlockListBuilder();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"blocklist_", Block.class});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<BlockList> parser = PARSER;
                if (parser == null) {
                    synchronized (BlockList.class) {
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

    public static void removeBlocklist(BlockList blockList, int index) {
        blockList.ensureBlocklistIsMutable();
        blockList.blocklist_.remove(index);
    }

    public static BlockList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllBlocklist(BlockList blockList, Iterable iterable) {
        blockList.ensureBlocklistIsMutable();
        AbstractMessageLite.addAll(iterable, blockList.blocklist_);
    }

    public static void addBlocklist(BlockList blockList, Block block) {
        Objects.requireNonNull(blockList);
        blockList.ensureBlocklistIsMutable();
        blockList.blocklist_.add(block);
    }

    // Replaces a shared immutable list with a mutable copy before changes
    public final void ensureBlocklistIsMutable() {
        Internal.ProtobufList<Block> blocklist = this.blocklist_;
        if (!blocklist.isModifiable()) {
            this.blocklist_ = GeneratedMessageLite.mutableCopy(blocklist);
        }
    }

    public final List<Block> getBlocklist() {
        return this.blocklist_;
    }

    public final List<Block> getBlocklistList() {
        return this.blocklist_;
    }

    public static BlockList parseFrom(InputStream stream) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static final class BlockListBuilder extends GeneratedMessageLite.Builder<BlockList, BlockListBuilder> implements MessageLiteOrBuilder {
        public BlockListBuilder() {
            super(BlockList.getDefaultInstance());
        }

        public final BlockListBuilder clearBlocklist() {
            copyOnWrite();
            BlockList.clearBlocklist(instance);
            return this;
        }

        public final BlockListBuilder removeBlocklist(int index) {
            copyOnWrite();
            BlockList.removeBlocklist(instance, index);
            return this;
        }

        public final BlockListBuilder addAllBlocklist(Iterable iterable) {
            copyOnWrite();
            BlockList.addAllBlocklist(instance, iterable);
            return this;
        }

        public final BlockListBuilder addBlocklist(Block block) {
            copyOnWrite();
            BlockList.addBlocklist(instance, block);
            return this;
        }

        public final List<Block> getBlocklistList() {
            return Collections.unmodifiableList(instance.getBlocklist());
        }

        public final List<Block> getBlocklistView() {
            return Collections.unmodifiableList(instance.getBlocklist());
        }
    }

    static {
        BlockList defaultInstance = new BlockList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BlockList.class, defaultInstance);
    }

    public static BlockList getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }
}

package app.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.Objects;

public final class Product extends GeneratedMessageLite<Product, Product.ProductBuilder> implements MessageLiteOrBuilder {
    public static final int CONTENTDESCRIPTIONRES_FIELD_NUMBER = 2;
    private static final Product DEFAULT_INSTANCE;
    public static final int DRAWABLERES_FIELD_NUMBER = 1;
    public static final int GENDERTAG_FIELD_NUMBER = 3;
    public static final int ISFREE_FIELD_NUMBER = 4;
    private static volatile Parser<Product> PARSER;
    public static final int PRICE_FIELD_NUMBER = 5;
    public static final int PRODUCTID_FIELD_NUMBER = 6;
    private String contentDescriptionRes_ = "";
    private String drawableRes_ = "";
    private Internal.ProtobufList<String> genderTag_ = GeneratedMessageLite.emptyProtobufList();
    private boolean isFree_;
    private double price_;
    private String productId_ = "";

    public static void addAllGenderTag(Product product, Iterable iterable) {
        Internal.ProtobufList<String> genderTag = product.genderTag_;
        if (!genderTag.isModifiable()) {
            product.genderTag_ = GeneratedMessageLite.mutableCopy(genderTag);
        }
        AbstractMessageLite.addAll(iterable, product.genderTag_);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new Product();
            case 4:
                return new ProductBuilder();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u021a\u0004\u0007\u0005\u0000\u0006\u0208", new Object[]{"drawableRes_", "contentDescriptionRes_", "genderTag_", "isFree_", "price_", "productId_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Product> parser = PARSER;
                if (parser == null) {
                    synchronized (Product.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static void setDrawableRes(Product product, String drawableRes) {
        Objects.requireNonNull(product);
        Objects.requireNonNull(drawableRes);
        product.drawableRes_ = drawableRes;
    }

    public static void setIsFree(Product product, boolean isFree) {
        product.isFree_ = isFree;
    }

    public static void setPrice(Product product, double price) {
        product.price_ = price;
    }

    public static void setProductId(Product product, String productId) {
        Objects.requireNonNull(product);
        Objects.requireNonNull(productId);
        product.productId_ = productId;
    }

    public static void setContentDescriptionRes(Product product, String contentDescriptionRes) {
        Objects.requireNonNull(product);
        Objects.requireNonNull(contentDescriptionRes);
        product.contentDescriptionRes_ = contentDescriptionRes;
    }

    public final String getContentDescriptionRes() {
        return this.contentDescriptionRes_;
    }

    public final String getDrawableRes() {
        return this.drawableRes_;
    }

    public static ProductBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public final List<String> getGenderTagList() {
        return this.genderTag_;
    }

    public static Product getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Product getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean isFree() {
        return this.isFree_;
    }

    public final double getPrice() {
        return this.price_;
    }

    public final String getProductId() {
        return this.productId_;
    }

    public static final class ProductBuilder extends GeneratedMessageLite.Builder<Product, ProductBuilder> implements MessageLiteOrBuilder {
        public ProductBuilder() {
            super(Product.getDefaultInstance());
        }

        public final ProductBuilder setDrawableRes(String value) {
            copyOnWrite();
            Product.setDrawableRes(instance, value);
            return this;
        }

        public final ProductBuilder setContentDescriptionRes(String value) {
            copyOnWrite();
            Product.setContentDescriptionRes(instance, value);
            return this;
        }

        public final ProductBuilder addAllGenderTag(Iterable<String> values) {
            copyOnWrite();
            Product.addAllGenderTag(instance, values);
            return this;
        }

        public final ProductBuilder setIsFree(boolean value) {
            copyOnWrite();
            Product.setIsFree(instance, value);
            return this;
        }

        public final ProductBuilder setPrice(double value) {
            copyOnWrite();
            Product.setPrice(instance, value);
            return this;
        }

        public final ProductBuilder setProductId(String value) {
            copyOnWrite();
            Product.setProductId(instance, value);
            return this;
        }
    }

    static {
        Product defaultInstance = new Product();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Product.class, defaultInstance);
    }
}

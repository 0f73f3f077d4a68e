/*
 * Holds an address as three strings (city, admin area and country) in a protobuf lite message
 * whose runtime hooks all go through dynamicMethod. Callers get an AddressBuilder from newBuilder.
 * Its setters copy the message on write, then call the static setters, which reject null. The
 * shared DEFAULT_INSTANCE, set up in the static block, is the empty message, the builder's start
 * and the parser's prototype.
 */
package app.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.Objects;

public final class Address2 extends GeneratedMessageLite<Address2, Address2.AddressBuilder> implements MessageLiteOrBuilder {
    public static final int ADMINAREA_FIELD_NUMBER = 2;
    public static final int CITY_FIELD_NUMBER = 1;
    public static final int COUNTRY_FIELD_NUMBER = 3;
    /**
     * Shared empty message, with every string "". getEmptyInstance and getDefaultInstance both
     * return it.
     */
    private static final Address2 DEFAULT_INSTANCE;
    private static volatile Parser<Address2> PARSER;
    private String adminArea_ = "";
    private String city_ = "";
    private String country_ = "";

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            // Ordinals follow protobuf's MethodToInvoke order: 3 new mutable instance, 4 new
            // builder, 2 message info, 5 default instance, 6 parser, 0 and 1 memoized
            // initialization state.
            case 3:
                return new Address2();
            case 4:
                return new AddressBuilder();
            case 2:
                // The runtime reads the field names in array order alongside this descriptor, so
                // the array must stay in step with the declared fields.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\0\0\1\u0208\2\u0208\3\u0208", new Object[]{"city_", "adminArea_", "country_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each creating a parser.
                Parser<Address2> parser = PARSER;
                if (parser == null) {
                    synchronized (Address2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Reports the message as initialized unconditionally, so case 1 has nothing to store.
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Writes straight into the given message and throws NullPointerException on a null message or
     * value, so no field is ever null.
     */
    public static void setCountry(Address2 address, String country) {
        Objects.requireNonNull(address);
        Objects.requireNonNull(country);
        address.country_ = country;
    }

    public static void setAdminArea(Address2 address, String adminArea) {
        Objects.requireNonNull(address);
        Objects.requireNonNull(adminArea);
        address.adminArea_ = adminArea;
    }

    public static void setCity(Address2 address, String city) {
        Objects.requireNonNull(address);
        Objects.requireNonNull(city);
        address.city_ = city;
    }

    public final String getCity() {
        return this.city_;
    }

    public static Address2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getAdminArea() {
        return this.adminArea_;
    }

    public static Address2 getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getCountry() {
        return this.country_;
    }

    public static AddressBuilder newBuilder() {
        return (AddressBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class AddressBuilder extends GeneratedMessageLite.Builder<Address2, AddressBuilder> implements MessageLiteOrBuilder {
        public AddressBuilder() {
            super(Address2.getDefaultInstance());
        }

        public final AddressBuilder setCity(String city) {
            // copyOnWrite gives the builder its own instance before mutation, so the default
            // instance and messages already built stay unchanged.
            copyOnWrite();
            Address2.setCity(instance, city);
            return this;
        }

        public final AddressBuilder setAdminArea(String adminArea) {
            copyOnWrite();
            Address2.setAdminArea(instance, adminArea);
            return this;
        }

        public final AddressBuilder setCountry(String country) {
            copyOnWrite();
            Address2.setCountry(instance, country);
            return this;
        }
    }

    static {
        Address2 defaultInstance = new Address2();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration makes the default instance available to the protobuf runtime by class.
        GeneratedMessageLite.registerDefaultInstance(Address2.class, defaultInstance);
    }
}

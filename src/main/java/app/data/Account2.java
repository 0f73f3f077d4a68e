package app.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class Account2 extends GeneratedMessageLite<Account2, Account2.AccountBuilder> implements MessageLiteOrBuilder {
    public static final int FCMTOKEN_FIELD_NUMBER = 3;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int ISEMAILVERIFIED_FIELD_NUMBER = 4;
    public static final int ISPHONEVERIFIED_FIELD_NUMBER = 5;
    public static final int ONBOARD_FIELD_NUMBER = 2;
    private static final Account2 DEFAULT_INSTANCE;
    private static volatile Parser<Account2> PARSER;
    private String fcmToken_ = "";
    private String id_ = "";
    private boolean isEmailVerified_;
    private boolean isPhoneVerified_;
    private boolean onboard_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new Account2();
            case 4:
                return new AccountBuilder();
            case 2:
                // message Account { string id = 1; bool onboard = 2; string fcmToken = 3;
                // bool isEmailVerified = 4; bool isPhoneVerified = 5; }
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0208\u0004\u0007\u0005\u0007", new Object[]{"id_", "onboard_", "fcmToken_", "isEmailVerified_", "isPhoneVerified_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<Account2> parser = PARSER;
                if (parser == null) {
                    synchronized (Account2.class) {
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

    public static void setIsEmailVerified(Account2 account, boolean isEmailVerified) {
        account.isEmailVerified_ = isEmailVerified;
    }

    public static void setIsPhoneVerified(Account2 account, boolean isPhoneVerified) {
        account.isPhoneVerified_ = isPhoneVerified;
    }

    public static void setOnboard(Account2 account, boolean onboard) {
        account.onboard_ = onboard;
    }

    public static void setFcmToken(Account2 account, String fcmToken) {
        Objects.requireNonNull(account);
        Objects.requireNonNull(fcmToken);
        account.fcmToken_ = fcmToken;
    }

    public static void setId(Account2 account, String id) {
        Objects.requireNonNull(account);
        Objects.requireNonNull(id);
        account.id_ = id;
    }

    public final String getFcmToken() {
        return this.fcmToken_;
    }

    public static Account2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Account2 getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getId() {
        return this.id_;
    }

    public final boolean isEmailVerified() {
        return this.isEmailVerified_;
    }

    public static Account2 parseFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public final boolean isPhoneVerified() {
        return this.isPhoneVerified_;
    }

    public final boolean isOnboard() {
        return this.onboard_;
    }

    public static final class AccountBuilder extends GeneratedMessageLite.Builder<Account2, AccountBuilder> implements MessageLiteOrBuilder {
        public AccountBuilder() {
            super(Account2.getDefaultInstance());
        }

        public AccountBuilder setId(String id) {
            copyOnWrite();
            Account2.setId(instance, id);
            return this;
        }

        public AccountBuilder setOnboard(boolean onboard) {
            copyOnWrite();
            Account2.setOnboard(instance, onboard);
            return this;
        }

        public AccountBuilder setFcmToken(String fcmToken) {
            copyOnWrite();
            Account2.setFcmToken(instance, fcmToken);
            return this;
        }

        public AccountBuilder setIsEmailVerified(boolean isEmailVerified) {
            copyOnWrite();
            Account2.setIsEmailVerified(instance, isEmailVerified);
            return this;
        }

        public AccountBuilder setIsPhoneVerified(boolean isPhoneVerified) {
            copyOnWrite();
            Account2.setIsPhoneVerified(instance, isPhoneVerified);
            return this;
        }
    }

    public static AccountBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    static {
        Account2 defaultInstance = new Account2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Account2.class, defaultInstance);
    }
}

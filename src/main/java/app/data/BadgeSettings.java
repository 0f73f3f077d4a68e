package app.data;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;


import java.io.InputStream;

public final class BadgeSettings extends GeneratedMessageLite<BadgeSettings, BadgeSettings.BadgeSettingsBuilder> implements MessageLiteOrBuilder {
    private static final BadgeSettings DEFAULT_INSTANCE;
    private static volatile Parser<BadgeSettings> PARSER;
    public static final int SHOULDSHOWBADGEFORCHAT_FIELD_NUMBER = 3;
    public static final int SHOULDSHOWBADGEFORHOME_FIELD_NUMBER = 1;
    public static final int SHOULDSHOWBADGEFORPOST_FIELD_NUMBER = 2;
    public static final int SHOULDSHOWBADGEFORSETTINGS_FIELD_NUMBER = 4;
    private boolean shouldShowBadgeForChat_;
    private boolean shouldShowBadgeForHome_;
    private boolean shouldShowBadgeForPost_;
    private boolean shouldShowBadgeForSettings_;

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new BadgeSettings();
            case 4:
                return new BadgeSettingsBuilder();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\u0007", new Object[]{"shouldShowBadgeForHome_", "shouldShowBadgeForPost_", "shouldShowBadgeForChat_", "shouldShowBadgeForSettings_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<BadgeSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (BadgeSettings.class) {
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

    public static BadgeSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BadgeSettings getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setShouldShowBadgeForChat(BadgeSettings badgeSettings, boolean shouldShowBadgeForChat) {
        badgeSettings.shouldShowBadgeForChat_ = shouldShowBadgeForChat;
    }

    public final boolean isShouldShowBadgeForChat() {
        return this.shouldShowBadgeForChat_;
    }

    public static BadgeSettings parseFrom(InputStream stream) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static final class BadgeSettingsBuilder extends GeneratedMessageLite.Builder<BadgeSettings, BadgeSettingsBuilder> implements MessageLiteOrBuilder {
        public BadgeSettingsBuilder() {
            super(BadgeSettings.getEmptyInstance());
        }

        public final BadgeSettingsBuilder setShouldShowBadgeForChat(boolean shouldShowBadgeForChat) {
            copyOnWrite();
            BadgeSettings.setShouldShowBadgeForChat(instance, shouldShowBadgeForChat);
            return this;
        }
    }

    static {
        BadgeSettings defaultInstance = new BadgeSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BadgeSettings.class, defaultInstance);
    }
}

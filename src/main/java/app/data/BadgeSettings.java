package app.data;

import fe.GeneratedMessageLite;
import fe.MessageLiteOrBuilder;
import fe.Parser;
import fe.RawMessageInfo;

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
    public final Object m(MethodToInvoke methodToInvoke) {
        // Dispatch on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new BadgeSettings();
            case 4:
                return new BadgeSettingsBuilder();
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"shouldShowBadgeForHome_", "shouldShowBadgeForPost_", "shouldShowBadgeForChat_", "shouldShowBadgeForSettings_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<BadgeSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (BadgeSettings.class) {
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

    public static BadgeSettings parseFrom(InputStream stream) {
        return GeneratedMessageLite.t(DEFAULT_INSTANCE, stream);
    }

    public static final class BadgeSettingsBuilder extends GeneratedMessageLite.Builder<BadgeSettings, BadgeSettingsBuilder> implements MessageLiteOrBuilder {
        public BadgeSettingsBuilder() {
            super(BadgeSettings.getEmptyInstance());
        }
    }

    static {
        BadgeSettings defaultInstance = new BadgeSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BadgeSettings.class, defaultInstance);
    }
}

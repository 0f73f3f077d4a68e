/*
 * Holds one user's profile as a protobuf-lite message made of string and int fields, three
 * repeated string lists, one repeated int list and one nested Address2. Public static helpers
 * change a given instance directly, and the nested Builder calls copyOnWrite before delegating to
 * each one, so messages it has already built stay unchanged. Encoding and parsing are run by the
 * protobuf runtime through dynamicMethod, which gives it a schema string, the field names in
 * field-number order, and a parser that is created lazily and shared across threads. Instances
 * come from newBuilder, from parseFrom or from the default instance registered in the static
 * block.
 */
package app.data;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.List;

public final class UserProfile extends GeneratedMessageLite<UserProfile, UserProfile.Builder> implements MessageLiteOrBuilder {
    /**
     * These are the wire field numbers, one for each field, running from 1 to 43 with 39 and 42
     * absent. The number, not the name, identifies a field in encoded data, so changing one breaks
     * reading bytes written with the old number.
     */
    public static final int ABOUTME_FIELD_NUMBER = 13;
    public static final int ADDRESS_FIELD_NUMBER = 10;
    public static final int AGE_FIELD_NUMBER = 43;
    public static final int AVATAR_FIELD_NUMBER = 2;
    public static final int BIRTHDAY_FIELD_NUMBER = 3;
    public static final int BODYTYPE_FIELD_NUMBER = 27;
    public static final int COMPANY_FIELD_NUMBER = 17;
    public static final int COVIDVACCINE_FIELD_NUMBER = 32;
    public static final int DAYOFF_FIELD_NUMBER = 30;
    private static final UserProfile DEFAULT_INSTANCE;
    public static final int DRINKING_FIELD_NUMBER = 20;
    public static final int EDUCATION_FIELD_NUMBER = 15;
    public static final int EXERCISE_FIELD_NUMBER = 24;
    public static final int FAMILY_FIELD_NUMBER = 28;
    public static final int GENDER_FIELD_NUMBER = 6;
    public static final int GEOHASH_FIELD_NUMBER = 40;
    public static final int HEIGHT_FIELD_NUMBER = 18;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int INCOME_FIELD_NUMBER = 26;
    public static final int INTERESTS_FIELD_NUMBER = 12;
    public static final int JOBTITLE_FIELD_NUMBER = 16;
    public static final int KIDS_FIELD_NUMBER = 22;
    public static final int LASTRELATIONSHIP_FIELD_NUMBER = 35;
    public static final int LOOKINGFOR_FIELD_NUMBER = 23;
    public static final int MARRIAGE_FIELD_NUMBER = 29;
    public static final int NAME_FIELD_NUMBER = 4;
    public static final int NUMOFSEXUALRELATIONSHIP_FIELD_NUMBER = 37;
    private static volatile Parser<UserProfile> PARSER = null;
    public static final int PERSONALITYTRAITS_FIELD_NUMBER = 14;
    public static final int PERSONALITYTYPE_FIELD_NUMBER = 34;
    public static final int POLITICS_FIELD_NUMBER = 31;
    public static final int PREFERREDDATINGTIME_FIELD_NUMBER = 38;
    public static final int PROFILEIMAGES_FIELD_NUMBER = 5;
    public static final int QUESTION_FIELD_NUMBER = 11;
    public static final int RELIGION_FIELD_NUMBER = 25;
    public static final int SEXUALORIENTATION_FIELD_NUMBER = 7;
    public static final int SMOKING_FIELD_NUMBER = 21;
    public static final int TURNEDON_FIELD_NUMBER = 36;
    public static final int VOICEAMPLITUDE_FIELD_NUMBER = 41;
    public static final int VOICEDURATION_FIELD_NUMBER = 9;
    public static final int VOICEURL_FIELD_NUMBER = 8;
    public static final int WEIGHT_FIELD_NUMBER = 19;
    public static final int ZODIAC_FIELD_NUMBER = 33;
    /**
     * This is the only nested message field, and it stays null until setAddress is called;
     * getAddress hides that null from readers.
     */
    private Address2 address_;
    private int age_;
    private int avatar_;
    private int bodyType_;
    private int covidVaccine_;
    private int dayOff_;
    private int drinking_;
    private int education_;
    private int exercise_;
    private int family_;
    private int height_;
    private int income_;
    private int kids_;
    private int lastRelationship_;
    private int lookingFor_;
    private int marriage_;
    private int numOfSexualRelationship_;
    private int politics_;
    private int preferredDatingTime_;
    private int question_;
    private int smoking_;
    private int turnedOn_;
    private int voiceAmplitudeMemoizedSerializedSize = -1;
    private int voiceDuration_;
    private int weight_;
    /**
     * String fields start as empty strings, and every string setter refuses null, so those setters
     * can never make one of them null.
     */
    private String id_ = "";
    private String birthday_ = "";
    private String name_ = "";
    /**
     * Each repeated field starts as the shared empty, unmodifiable list, and the addAll helpers
     * swap in a mutable copy on the first write, so the shared list is never changed.
     */
    private Internal.ProtobufList<String> profileImages_ = GeneratedMessageLite.<String>emptyProtobufList();
    private String gender_ = "";
    private String sexualOrientation_ = "";
    private String voiceUrl_ = "";
    private Internal.ProtobufList<String> interests_ = GeneratedMessageLite.<String>emptyProtobufList();
    private String aboutMe_ = "";
    private Internal.ProtobufList<String> personalityTraits_ = GeneratedMessageLite.<String>emptyProtobufList();
    private String jobTitle_ = "";
    private String company_ = "";
    private String religion_ = "";
    private String zodiac_ = "";
    private String personalityType_ = "";
    private String geohash_ = "";
    /**
     * Repeated ints are kept in a primitive IntList, and getVoiceAmplitudeList still exposes it as
     * a List<Integer>, so each read boxes the value.
     */
    private Internal.IntList voiceAmplitude_ = GeneratedMessageLite.emptyIntList();

    static {
        // The instance is created and registered when the class loads so the runtime can look up
        // the default by class. newBuilder, parseFrom and the Builder constructor all start from
        // this object.
        UserProfile userProfile = new UserProfile();
        DEFAULT_INSTANCE = userProfile;
        GeneratedMessageLite.registerDefaultInstance(UserProfile.class, userProfile);
    }

    public UserProfile() {
    }

    public final String getId() {
        return this.id_;
    }

    public static void setId(UserProfile profile, String value) {
        // throw null raises a NullPointerException, so a null value leaves the old string in place
        // and reaches the caller as an exception. Every string setter in this class follows the
        // same pattern.
        if (value != null) {
            profile.id_ = value;
            return;
        }
        throw null;
    }

    public final int getAvatar() {
        return this.avatar_;
    }

    /**
     * Int setters store the value as given, with no range check, so zero and negative numbers are
     * kept unchanged.
     */
    public static void setAvatar(UserProfile profile, int value) {
        profile.avatar_ = value;
    }

    public final String getBirthday() {
        return this.birthday_;
    }

    public static void setBirthday(UserProfile profile, String value) {
        if (value != null) {
            profile.birthday_ = value;
            return;
        }
        throw null;
    }

    public final String getName() {
        return this.name_;
    }

    public static void setName(UserProfile profile, String value) {
        if (value != null) {
            profile.name_ = value;
            return;
        }
        throw null;
    }

    /**
     * Returns the field itself rather than a copy. A later clearProfileImages swaps in another
     * list, so a reference taken earlier still shows the old elements.
     */
    public final List<String> getProfileImagesList() {
        return this.profileImages_;
    }

    public static void addAllProfileImages(UserProfile profile, Iterable values) {
        Internal.ProtobufList<String> tmp = profile.profileImages_;
        // isModifiable is false for the shared empty list and for a list frozen by build(), so the
        // first write copies it. Later writes on the same instance reuse that copy.
        if (!tmp.isModifiable()) {
            profile.profileImages_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        // AbstractMessageLite.addAll appends the values in iteration order and rejects a null
        // element with a NullPointerException.
        AbstractMessageLite.addAll(values, profile.profileImages_);
    }

    public static void clearProfileImages(UserProfile profile) {
        // Clearing replaces the reference with the shared empty list instead of emptying the list
        // in place. The next add copies again, and lists handed out earlier are left untouched.
        profile.profileImages_ = GeneratedMessageLite.<String>emptyProtobufList();
    }

    public final String getGender() {
        return this.gender_;
    }

    public static void setGender(UserProfile profile, String value) {
        if (value != null) {
            profile.gender_ = value;
            return;
        }
        throw null;
    }

    public final String getSexualOrientation() {
        return this.sexualOrientation_;
    }

    public static void setSexualOrientation(UserProfile profile, String value) {
        if (value != null) {
            profile.sexualOrientation_ = value;
            return;
        }
        throw null;
    }

    public final String getVoiceUrl() {
        return this.voiceUrl_;
    }

    public static void setVoiceUrl(UserProfile profile, String value) {
        if (value != null) {
            profile.voiceUrl_ = value;
            return;
        }
        throw null;
    }

    public final int getVoiceDuration() {
        return this.voiceDuration_;
    }

    public static void setVoiceDuration(UserProfile profile, int value) {
        profile.voiceDuration_ = value;
    }

    public final Address2 getAddress() {
        // When address_ was never set, or was set to null, this returns
        // Address2.getEmptyInstance() in its place, so readers get that instead of the null field.
        Address2 address2 = this.address_;
        if (address2 == null) {
            return Address2.getEmptyInstance();
        }
        return address2;
    }

    public static void setAddress(UserProfile profile, Address2 value) {
        // Unlike the string setters, this one has no null check: null is stored as given, and
        // getAddress then masks it.
        profile.address_ = value;
    }

    public final int getQuestion() {
        return this.question_;
    }

    public static void setQuestion(UserProfile profile, int value) {
        profile.question_ = value;
    }

    public final List<String> getInterestsList() {
        return this.interests_;
    }

    public static void addAllInterests(UserProfile profile, Iterable values) {
        Internal.ProtobufList<String> tmp = profile.interests_;
        if (!tmp.isModifiable()) {
            profile.interests_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        AbstractMessageLite.addAll(values, profile.interests_);
    }

    public static void clearInterests(UserProfile profile) {
        profile.interests_ = GeneratedMessageLite.<String>emptyProtobufList();
    }

    public final String getAboutMe() {
        return this.aboutMe_;
    }

    public static void setAboutMe(UserProfile profile, String value) {
        if (value != null) {
            profile.aboutMe_ = value;
            return;
        }
        throw null;
    }

    public final List<String> getPersonalityTraitsList() {
        return this.personalityTraits_;
    }

    public static void addAllPersonalityTraits(UserProfile profile, Iterable values) {
        Internal.ProtobufList<String> tmp = profile.personalityTraits_;
        if (!tmp.isModifiable()) {
            profile.personalityTraits_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        AbstractMessageLite.addAll(values, profile.personalityTraits_);
    }

    public static void clearPersonalityTraits(UserProfile profile) {
        profile.personalityTraits_ = GeneratedMessageLite.<String>emptyProtobufList();
    }

    public final int getEducation() {
        return this.education_;
    }

    public static void setEducation(UserProfile profile, int value) {
        profile.education_ = value;
    }

    public final String getJobTitle() {
        return this.jobTitle_;
    }

    public static void setJobTitle(UserProfile profile, String value) {
        if (value != null) {
            profile.jobTitle_ = value;
            return;
        }
        throw null;
    }

    public final String getCompany() {
        return this.company_;
    }

    public static void setCompany(UserProfile profile, String value) {
        if (value != null) {
            profile.company_ = value;
            return;
        }
        throw null;
    }

    public final int getHeight() {
        return this.height_;
    }

    public static void setHeight(UserProfile profile, int value) {
        profile.height_ = value;
    }

    public final int getWeight() {
        return this.weight_;
    }

    public static void setWeight(UserProfile profile, int value) {
        profile.weight_ = value;
    }

    public final int getDrinking() {
        return this.drinking_;
    }

    public static void setDrinking(UserProfile profile, int value) {
        profile.drinking_ = value;
    }

    public final int getSmoking() {
        return this.smoking_;
    }

    public static void setSmoking(UserProfile profile, int value) {
        profile.smoking_ = value;
    }

    public final int getKids() {
        return this.kids_;
    }

    public static void setKids(UserProfile profile, int value) {
        profile.kids_ = value;
    }

    public final int getLookingFor() {
        return this.lookingFor_;
    }

    public static void setLookingFor(UserProfile profile, int value) {
        profile.lookingFor_ = value;
    }

    public final int getExercise() {
        return this.exercise_;
    }

    public static void setExercise(UserProfile profile, int value) {
        profile.exercise_ = value;
    }

    public final String getReligion() {
        return this.religion_;
    }

    public static void setReligion(UserProfile profile, String value) {
        if (value != null) {
            profile.religion_ = value;
            return;
        }
        throw null;
    }

    public final int getIncome() {
        return this.income_;
    }

    public static void setIncome(UserProfile profile, int value) {
        profile.income_ = value;
    }

    public final int getBodyType() {
        return this.bodyType_;
    }

    public static void setBodyType(UserProfile profile, int value) {
        profile.bodyType_ = value;
    }

    public final int getFamily() {
        return this.family_;
    }

    public static void setFamily(UserProfile profile, int value) {
        profile.family_ = value;
    }

    public final int getMarriage() {
        return this.marriage_;
    }

    public static void setMarriage(UserProfile profile, int value) {
        profile.marriage_ = value;
    }

    public final int getDayOff() {
        return this.dayOff_;
    }

    public static void setDayOff(UserProfile profile, int value) {
        profile.dayOff_ = value;
    }

    public final int getPolitics() {
        return this.politics_;
    }

    public static void setPolitics(UserProfile profile, int value) {
        profile.politics_ = value;
    }

    public final int getCovidVaccine() {
        return this.covidVaccine_;
    }

    public static void setCovidVaccine(UserProfile profile, int value) {
        profile.covidVaccine_ = value;
    }

    public final String getZodiac() {
        return this.zodiac_;
    }

    public static void setZodiac(UserProfile profile, String value) {
        if (value != null) {
            profile.zodiac_ = value;
            return;
        }
        throw null;
    }

    public final String getPersonalityType() {
        return this.personalityType_;
    }

    public static void setPersonalityType(UserProfile profile, String value) {
        if (value != null) {
            profile.personalityType_ = value;
            return;
        }
        throw null;
    }

    public final int getLastRelationship() {
        return this.lastRelationship_;
    }

    public static void setLastRelationship(UserProfile profile, int value) {
        profile.lastRelationship_ = value;
    }

    public final int getTurnedOn() {
        return this.turnedOn_;
    }

    public static void setTurnedOn(UserProfile profile, int value) {
        profile.turnedOn_ = value;
    }

    public final int getNumOfSexualRelationship() {
        return this.numOfSexualRelationship_;
    }

    public static void setNumOfSexualRelationship(UserProfile profile, int value) {
        profile.numOfSexualRelationship_ = value;
    }

    public final int getPreferredDatingTime() {
        return this.preferredDatingTime_;
    }

    public static void setPreferredDatingTime(UserProfile profile, int value) {
        profile.preferredDatingTime_ = value;
    }

    public final String getGeohash() {
        return this.geohash_;
    }

    public static void setGeohash(UserProfile profile, String value) {
        if (value != null) {
            profile.geohash_ = value;
            return;
        }
        throw null;
    }

    public static void addAllVoiceAmplitude(UserProfile profile, Iterable values) {
        // Follows the same copy-on-first-write rule as the string lists, applied to the primitive
        // int list. Each Integer in values is added as an int, so a null element fails.
        Internal.IntList tmp = profile.voiceAmplitude_;
        if (!tmp.isModifiable()) {
            // Grow into a mutable copy: 10 slots when empty, otherwise double the size.
            profile.voiceAmplitude_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        AbstractMessageLite.addAll(values, profile.voiceAmplitude_);
    }

    /**
     * The IntList is returned as it is, with no copy, and each element read from it is boxed into
     * an Integer.
     */
    public final List<Integer> getVoiceAmplitudeList() {
        return this.voiceAmplitude_;
    }

    public static void clearVoiceAmplitude(UserProfile profile) {
        profile.voiceAmplitude_ = GeneratedMessageLite.emptyIntList();
    }

    public final int getAge() {
        return this.age_;
    }

    public static void setAge(UserProfile profile, int value) {
        profile.age_ = value;
    }

    // Runtime hook: returns the message metadata selected by the method ordinal.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The protobuf-lite runtime calls this with a MethodToInvoke constant and switches on its
        // ordinal. The case numbers follow that enum's declaration order, so shifting them would
        // hand the runtime the wrong object.
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 reads the memoized initialization flag, and the constant 1 reports the
                // profile as initialized, so build() does not reject a profile with fields left
                // unset.
                return (byte) 1;
            case 1:
                // Ordinal 1 would store that flag, but the answer is fixed at 1, so there is
                // nothing to store and arg0 is ignored.
                return null;
            case 2:
                // The runtime builds its schema from the encoded string and the field names that
                // follow, and it matches each name to the Java field above. The names run in
                // field-number order, from id_ for 1 to age_ for 43, so renaming or adding a field
                // means updating the string and the array together.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\51\0\0\1\53\51\0\4\0\1\u0208\2\4\3\u0208\4\u0208\5\u021a\6\u0208\7\u0208\10\u0208\11\4\12\11\13\4\14\u021a\15\u0208\16\u021a\17\4\20\u0208\21\u0208\22\4\23\4\24\4\25\4\26\4\27\4\30\4\31\u0208\32\4\33\4\34\4\35\4\36\4\37\4\40\4\41\u0208\42\u0208\43\4\44\4\45\4\46\4\50\u0208\51\47\53\4", new Object[]{"id_", "avatar_", "birthday_", "name_", "profileImages_", "gender_", "sexualOrientation_", "voiceUrl_", "voiceDuration_", "address_", "question_", "interests_", "aboutMe_", "personalityTraits_", "education_", "jobTitle_", "company_", "height_", "weight_", "drinking_", "smoking_", "kids_", "lookingFor_", "exercise_", "religion_", "income_", "bodyType_", "family_", "marriage_", "dayOff_", "politics_", "covidVaccine_", "zodiac_", "personalityType_", "lastRelationship_", "turnedOn_", "numOfSexualRelationship_", "preferredDatingTime_", "geohash_", "voiceAmplitude_", "age_"});
            case 3:
                // Ordinal 3 hands the runtime a fresh empty instance to fill.
                return new UserProfile();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile field lets threads skip the lock once a parser is set, and
                // re-reading it inside the lock keeps two threads from each storing their own
                // parser.
                Parser<UserProfile> tmp = PARSER;
                if (tmp == null) {
                    synchronized (UserProfile.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            default:
                // Any ordinal this message does not handle fails with an exception instead of
                // returning null.
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        // createBuilder goes back through dynamicMethod with the builder ordinal, so this returns
        // the Builder from case 4, which starts from the default instance.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Reads the whole stream as one UserProfile. Malformed bytes raise an IOException, and an
     * empty stream yields a profile with every field at its default.
     */
    public static UserProfile parseFrom(InputStream stream) throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static UserProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Gives the Builder constructor its starting point, and because the builder copies before its
     * first write, the shared default is never edited.
     */
    public static UserProfile defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each setter below runs copyOnWrite first, then calls the static helper of the same name on
     * the builder's own instance, and returns this for chaining. Calling a static helper directly
     * on a built UserProfile skips that copy and changes the built message.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<UserProfile, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(UserProfile.defaultInstanceForBuilder());
        }

        public final Builder setId(String value) {
            // copyOnWrite copies the instance while it is shared, whether it is the default
            // instance or one already returned by build(), so earlier results keep their values.
            copyOnWrite();
            UserProfile.setId(instance, value);
            return this;
        }

        public final Builder setAvatar(int value) {
            copyOnWrite();
            UserProfile.setAvatar(instance, value);
            return this;
        }

        public final Builder setBirthday(String value) {
            copyOnWrite();
            UserProfile.setBirthday(instance, value);
            return this;
        }

        public final Builder setName(String value) {
            copyOnWrite();
            UserProfile.setName(instance, value);
            return this;
        }

        /**
         * New values are appended after any the list already holds, so call clearProfileImages
         * first to replace the list instead of extending it.
         */
        public final Builder addAllProfileImages(Iterable<?> values) {
            copyOnWrite();
            UserProfile.addAllProfileImages(instance, values);
            return this;
        }

        public final Builder clearProfileImages() {
            copyOnWrite();
            UserProfile.clearProfileImages(instance);
            return this;
        }

        public final Builder setGender(String value) {
            copyOnWrite();
            UserProfile.setGender(instance, value);
            return this;
        }

        public final Builder setSexualOrientation(String value) {
            copyOnWrite();
            UserProfile.setSexualOrientation(instance, value);
            return this;
        }

        public final Builder setVoiceUrl(String value) {
            copyOnWrite();
            UserProfile.setVoiceUrl(instance, value);
            return this;
        }

        public final Builder setVoiceDuration(int value) {
            copyOnWrite();
            UserProfile.setVoiceDuration(instance, value);
            return this;
        }

        /**
         * Passing null stores null on the builder's copy, and getAddress on the built profile then
         * returns the empty Address2.
         */
        public final Builder setAddress(Address2 value) {
            copyOnWrite();
            UserProfile.setAddress(instance, value);
            return this;
        }

        public final Builder setQuestion(int value) {
            copyOnWrite();
            UserProfile.setQuestion(instance, value);
            return this;
        }

        public final Builder addAllInterests(Iterable<?> values) {
            copyOnWrite();
            UserProfile.addAllInterests(instance, values);
            return this;
        }

        public final Builder clearInterests() {
            copyOnWrite();
            UserProfile.clearInterests(instance);
            return this;
        }

        public final Builder setAboutMe(String value) {
            copyOnWrite();
            UserProfile.setAboutMe(instance, value);
            return this;
        }

        public final Builder addAllPersonalityTraits(Iterable<?> values) {
            copyOnWrite();
            UserProfile.addAllPersonalityTraits(instance, values);
            return this;
        }

        public final Builder clearPersonalityTraits() {
            copyOnWrite();
            UserProfile.clearPersonalityTraits(instance);
            return this;
        }

        public final Builder setEducation(int value) {
            copyOnWrite();
            UserProfile.setEducation(instance, value);
            return this;
        }

        public final Builder setJobTitle(String value) {
            copyOnWrite();
            UserProfile.setJobTitle(instance, value);
            return this;
        }

        public final Builder setCompany(String value) {
            copyOnWrite();
            UserProfile.setCompany(instance, value);
            return this;
        }

        public final Builder setHeight(int value) {
            copyOnWrite();
            UserProfile.setHeight(instance, value);
            return this;
        }

        public final Builder setWeight(int value) {
            copyOnWrite();
            UserProfile.setWeight(instance, value);
            return this;
        }

        public final Builder setDrinking(int value) {
            copyOnWrite();
            UserProfile.setDrinking(instance, value);
            return this;
        }

        public final Builder setSmoking(int value) {
            copyOnWrite();
            UserProfile.setSmoking(instance, value);
            return this;
        }

        public final Builder setKids(int value) {
            copyOnWrite();
            UserProfile.setKids(instance, value);
            return this;
        }

        public final Builder setLookingFor(int value) {
            copyOnWrite();
            UserProfile.setLookingFor(instance, value);
            return this;
        }

        public final Builder setExercise(int value) {
            copyOnWrite();
            UserProfile.setExercise(instance, value);
            return this;
        }

        public final Builder setReligion(String value) {
            copyOnWrite();
            UserProfile.setReligion(instance, value);
            return this;
        }

        public final Builder setIncome(int value) {
            copyOnWrite();
            UserProfile.setIncome(instance, value);
            return this;
        }

        public final Builder setBodyType(int value) {
            copyOnWrite();
            UserProfile.setBodyType(instance, value);
            return this;
        }

        public final Builder setFamily(int value) {
            copyOnWrite();
            UserProfile.setFamily(instance, value);
            return this;
        }

        public final Builder setMarriage(int value) {
            copyOnWrite();
            UserProfile.setMarriage(instance, value);
            return this;
        }

        public final Builder setDayOff(int value) {
            copyOnWrite();
            UserProfile.setDayOff(instance, value);
            return this;
        }

        public final Builder setPolitics(int value) {
            copyOnWrite();
            UserProfile.setPolitics(instance, value);
            return this;
        }

        public final Builder setCovidVaccine(int value) {
            copyOnWrite();
            UserProfile.setCovidVaccine(instance, value);
            return this;
        }

        public final Builder setZodiac(String value) {
            copyOnWrite();
            UserProfile.setZodiac(instance, value);
            return this;
        }

        public final Builder setPersonalityType(String value) {
            copyOnWrite();
            UserProfile.setPersonalityType(instance, value);
            return this;
        }

        public final Builder setLastRelationship(int value) {
            copyOnWrite();
            UserProfile.setLastRelationship(instance, value);
            return this;
        }

        public final Builder setTurnedOn(int value) {
            copyOnWrite();
            UserProfile.setTurnedOn(instance, value);
            return this;
        }

        public final Builder setNumOfSexualRelationship(int value) {
            copyOnWrite();
            UserProfile.setNumOfSexualRelationship(instance, value);
            return this;
        }

        public final Builder setPreferredDatingTime(int value) {
            copyOnWrite();
            UserProfile.setPreferredDatingTime(instance, value);
            return this;
        }

        public final Builder setGeohash(String value) {
            copyOnWrite();
            UserProfile.setGeohash(instance, value);
            return this;
        }

        /**
         * Amplitude values are appended after any existing ones, and each element must be an
         * Integer that can be stored as an int.
         */
        public final Builder addAllVoiceAmplitude(Iterable<?> values) {
            copyOnWrite();
            UserProfile.addAllVoiceAmplitude(instance, values);
            return this;
        }

        public final Builder clearVoiceAmplitude() {
            copyOnWrite();
            UserProfile.clearVoiceAmplitude(instance);
            return this;
        }

        /**
         * age_ has field number 43, the highest in the message, and it comes last in the name list
         * given to the runtime.
         */
        public final Builder setAge(int value) {
            copyOnWrite();
            UserProfile.setAge(instance, value);
            return this;
        }
    }
}

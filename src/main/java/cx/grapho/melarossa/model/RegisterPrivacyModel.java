/*
 * Carries one typeScreen code. The constants give codes 1 to 5, where FIELDS_TYPE is 3 and
 * PRIVACY_TYPE is 4.
 */
package cx.grapho.melarossa.model;

public class RegisterPrivacyModel {
    public static final int IMAGE_FACEBOOK_TYPE = 1;
    public static final int LABEL_TYPE = 2;
    public static final int PRIVACY_TYPE = 4;
    public static final int FIELDS_TYPE = 3;
    public static final int IMAGE_NEXT_TYPE = 5;

    private int typeScreen;

    public int getTypeScreen() {
        return typeScreen;
    }

    public void setTypeScreen(int typeScreen) {
        this.typeScreen = typeScreen;
    }
}

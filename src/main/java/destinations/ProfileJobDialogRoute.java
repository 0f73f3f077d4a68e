package destinations;

import paths.PathBuilder;
import ue.c_2;

/**
 * profile_job_dialog_screen へのルート。
 */
public final class ProfileJobDialogRoute implements c_2 {
    public final String url;

    public ProfileJobDialogRoute(String currentJobTitle, String currentCompany) {
        ProfileJobDialogScreenDestination destination = ProfileJobDialogScreenDestination.INSTANCE;
        destination = ProfileJobDialogScreenDestination.INSTANCE;
        String route = "profile_job_dialog_screen";
        // currentJobTitle comes first with '?', and currentCompany follows with '&'. Reordering
        // them means swapping these prefixes.
        String titleKey = "?currentJobTitle=";
        qe.d_2 stringArgType = qe.d_2.l;
        String titleName = "currentJobTitle";
        String encodeArg = stringArgType.e(titleName, currentJobTitle);
        String companyKey = "&currentCompany=";
        String companyName = "currentCompany";
        // Both values go through the same stringArgType, each under its own name. No null marker
        // is substituted here.
        String encodeArg2 = stringArgType.e(companyName, currentCompany);
        route = PathBuilder.build(route, titleKey, encodeArg, companyKey, encodeArg2);
        this.url = route;
    }

    @Override
    public final String a() {
        return this.url;
    }
}

/*
 * Builds the job dialog route with two string query parameters, the current job title and the
 * current company. Each is serialized by the library's string nav type under its own argument
 * name, then passed with its key to PathBuilder.build.
 */
package destinations;

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType;

import paths.PathBuilder;
import com.ramcosta.composedestinations.spec.Direction;

/**
 * profile_job_dialog_screen へのルート。
 */
public final class ProfileJobDialogRoute implements Direction {
    public final String url;

    public ProfileJobDialogRoute(String currentJobTitle, String currentCompany) {
        ProfileJobDialogScreenDestination destination = ProfileJobDialogScreenDestination.INSTANCE;
        destination = ProfileJobDialogScreenDestination.INSTANCE;
        String route = "profile_job_dialog_screen";
        String titleKey = "?currentJobTitle=";
        DestinationsStringNavType stringArgType = DestinationsStringNavType.INSTANCE;
        String titleName = "currentJobTitle";
        // The title is serialized under "currentJobTitle", the same name its "?currentJobTitle="
        // key carries, and it comes first because its key opens the query.
        String encodeArg = stringArgType.serializeValue(titleName, currentJobTitle);
        String companyKey = "&currentCompany=";
        String companyName = "currentCompany";
        // The company is serialized under "currentCompany" and follows with the "&" key as the
        // second query parameter.
        String encodeArg2 = stringArgType.serializeValue(companyName, currentCompany);
        route = PathBuilder.build(route, titleKey, encodeArg, companyKey, encodeArg2);
        this.url = route;
    }

    @Override
    public final String getRoute() {
        return this.url;
    }
}

package app.data;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Compliance details of an advertised app, as the landing page shows them.
 */
public final class ComplianceInfo {
    public long adId;
    public long creativeId;
    public String iconUrl;
    public String appName;
    public String versionName;
    public String developerName;
    public String policyUrl;
    /** Name and description of each permission. */
    public final List<Pair<String, String>> permissions = new ArrayList<>();
}

package app.compliance;

import org.json.JSONObject;

import app.event.EventReporter;
import app.util.JsonHelper;

/**
 * Reports why fetching the compliance details of an ad failed: 2 network, 7 bad answer.
 */
public final class ComplianceEventReporter {
    public static void report(int code, long creativeId) {
        JSONObject extra = new JSONObject();
        JsonHelper.putSafe(extra, "error_code", code);
        JsonHelper.putSafe(extra, "creative_id", creativeId);
        EventReporter.reportEvent(null, "lp_compliance_error", extra, null);
    }
}

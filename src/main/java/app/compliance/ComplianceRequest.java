package app.compliance;

/**
 * A request for the compliance details of one ad.
 */
public final class ComplianceRequest {
    public long adId;
    public long creativeId;
}

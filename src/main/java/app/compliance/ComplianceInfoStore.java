package app.compliance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.data.ComplianceInfo;

/**
 * Compliance details fetched so far, by ad id (or creative id).
 */
public final class ComplianceInfoStore {
    public static final Map<Long, ComplianceInfo> cache = new ConcurrentHashMap<>();
}

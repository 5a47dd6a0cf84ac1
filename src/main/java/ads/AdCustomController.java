/*
 * Answers the ad SDK's privacy queries according to type, which is fixed at construction. For type
 * 0 it returns fixed values: OAID "0", no Android ID use, phone state use allowed, and a map
 * holding only "mcod" set to "0". Other types fall back to the superclass, except alist, which
 * returns false for every type.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.HashMap;
import java.util.Map;

public final class AdCustomController extends TTCustomController {
    /**
     * Chosen once by the caller; AdSdkConfig builds instances with 1 and with 0.
     */
    public final int type;

    public AdCustomController(int type) {
        super();
        this.type = type;
    }

    @Override
    public final boolean alist() {
        switch (type) {
            case 0:  return false;
            default: return false;
        }
    }

    @Override
    public String getDevOaid() {
        switch (type) {
            case 0:  return "0";
            default: return super.getDevOaid();
        }
    }

    @Override
    public boolean isCanUseAndroidId() {
        switch (type) {
            case 0:  return false;
            default: return super.isCanUseAndroidId();
        }
    }

    @Override
    public boolean isCanUsePhoneState() {
        switch (type) {
            case 0:  return true;
            default: return super.isCanUsePhoneState();
        }
    }

    @Override
    public Map userPrivacyConfig() {
        switch (type) {
            case 0: {
                Map config = new HashMap();
                config.put("mcod", "0");
                return config;
            }
            default: return super.userPrivacyConfig();
        }
    }
}

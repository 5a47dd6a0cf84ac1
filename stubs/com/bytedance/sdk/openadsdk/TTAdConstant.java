// Stand-in for the ad SDK's constants.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}

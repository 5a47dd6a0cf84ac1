package data;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Phrase lists for the home screen.
 */
public final class ListProvider {

    /**
     * Phrases for the home tab. A new list is built on each call, in display order.
     */
    public static ArrayList<String> defaultPhrases() {
        return new ArrayList<>(Arrays.asList(
                "欢迎来到直播间，新来的朋友点个关注不迷路！",
                "喜欢主播的朋友点点小红心，给主播加加油！",
                "今天的福利很多，大家千万不要走开哦！",
                "有任何问题都可以打在公屏上，主播一一解答。",
                "还没点关注的宝宝，左上角点个关注哦！",
                "下单的宝宝记得备注，我们按顺序发货。",
                "今天直播间的价格是全网最低，错过等一年！",
                "库存不多了，喜欢的宝宝抓紧时间下单！",
                "感谢大家的支持，我们每天准时开播。",
                "新进来的宝宝，左下角购物车可以看到全部商品。",
                "想看哪一款，在公屏扣出来，主播马上讲解。",
                "关注主播，开播第一时间收到提醒。",
                "分享直播间给好友，一起来抢福利！",
                "拍下的宝宝不要忘记付款，超时就被抢走了。",
                "整点有抽奖，大家留在直播间等一等！",
                "所有商品都支持七天无理由退换，放心购买。",
                "点赞到一万，主播再加一波福利！",
                "刚进来的宝宝，先点关注再看商品。",
                "有喜欢的款式就赶紧下单，数量有限。",
                "感谢每一位宝宝的陪伴，我们下次直播见！"));
    }
}

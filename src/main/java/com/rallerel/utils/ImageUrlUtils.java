/*
 * Hands out randomly chosen image URLs from two fixed in-memory pools: a general pool and a
 * separate pool for head icons. Each public method picks an index through AppUtils.getRandom,
 * bounded by the length of the array it reads. Because the arrays are final and never written, no
 * state changes between calls, and the methods can be called in any order. getImageUrls repeats
 * the single-URL pick, so a batch is a series of independent draws rather than a shuffle.
 */
package com.rallerel.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the pools are private, so callers only ever receive individual URL
 * strings, never the arrays themselves.
 */
public class ImageUrlUtils {

    /**
     * General pool read by getImageUrl and, through it, by getImageUrls. The inline subject
     * comments only group the entries for readers and have no effect on selection: each element
     * has the same chance per draw. Entries mix https and http hosts and both .jpg and .gif files,
     * so code that displays them must accept either format. Entries can be added or removed with
     * no other change, because the pick is bounded by URLS.length at call time. The array must
     * stay non-empty, since with zero elements no valid index exists and the access throws.
     */
    private static final String[] URLS = {
            //地球
            "https://img.ivsky.com/img/tupian/li/201810/20/liuxing.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/20/linjianxiaolu-009.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/19/huoshanbaofa-011.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/19/dahai-001.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/19/hailang-010.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/richu-001.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/yueliang-001.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/caihong-009.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/qiuji-008.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/xiliu.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/yunduo.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/pubu-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/xuanya.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/senlin-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/shamo-014.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/xiyang-005.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/17/zhulin-010.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/16/senlin_wu-011.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/16/shamo.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/16/caoyuan-007.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/16/kongzhong_de_yuncai-007.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/16/haidao-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/16/haitan_yanshi-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/16/qiutian_shulin-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/09/xiaoxi_liushui-013.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/08/luzhu-007.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/08/haitan-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/07/caihong-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/07/xingkong-010.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/06/xueshan-003.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/06/yangguang_shuimian.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/06/qiujing-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/04/xueshan-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/03/xiaopubu-010.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/02/xinggui-003.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/02/shuimian-013.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/02/jiaoyin-010.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/30/shandian-004.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/30/qingchen_de_chaoyang-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/30/boli_shuizhu-008.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/30/xiyang_yuhui-010.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/29/haitan_xuanya-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/29/hangpai_hailang-011.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/29/shatan-014.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/29/hubo-003.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/28/shamo.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/28/qiujing-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/27/hailang-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/27/daotian-001.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/27/gaoshan_fengjing-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/27/jiaoshi_haian-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/26/baixue_senlin-010.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/26/shuzhi_wusong-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/25/xingkong-007.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/24/xueshan_jingse.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/24/jidi_bingxue-003.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/24/caoyuan.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/23/tianye-003.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/22/shui_daoying-008.jpg",
            //古

            "https://img.ivsky.com/img/tupian/t/201712/14/yanjingdetexie-009.jpg",
            "https://img.ivsky.com/img/tupian/li/201811/07/chateau_de_versailles-009.jpg",
            "https://img.ivsky.com/img/tupian/li/201811/07/peter_the_greats_summer_palace-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201811/03/louti-023.jpg",
            "https://img.ivsky.com/img/tupian/li/201811/02/gubao-005.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/31/tushuguan.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/30/motianlun-005.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/20/zhandao-010.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/18/louti.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/14/zoulang-001.jpg",
            "https://img.ivsky.com/img/tupian/li/201810/12/changyi-011.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/24/luoxuanshi_louti-011.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/22/baise_dengta-005.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/10/2_75753.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/09/helan_fengche-014.jpg",
            "https://img.ivsky.com/img/tupian/li/201808/24/chengbao-007.jpg",
            //花

            "https://img.ivsky.com/img/tupian/li/201811/05/duyingsan-009.jpg",
            "https://img.ivsky.com/img/tupian/li/201811/03/pugongying-021.jpg",
            "https://img.ivsky.com/img/tupian/li/201811/03/pugongying.jpg",
            //全球
            "https://img.ivsky.com/img/tupian/li/201809/21/state_of_michigan-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/20/ruiguang_dajinta-003.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/20/peninsula_of_yucatan-009.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/19/minneapolis-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/19/sandiego-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/19/seine_river-005.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/18/cancun-008.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/18/indianapolis-002.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/18/wugongshan_yunhai-008.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/17/triumphal_arch_in_paris-008.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/17/matterhorn-005.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/14/dubrovnik.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/13/cinque_terre-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/13/aolinpike_senlin_gongyuan-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/11/wuhan_jianzhu-006.jpg",
            "https://img.ivsky.com/img/tupian/li/201809/07/taj_mahal-002.jpg",
            //其他图片

            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563534521444&di=5d45227c0072ff4b87c369c4335a7755&imgtype=0&src=http%3A%2F%2Fwww.autoimg.cn%2Falbum%2F2008%2F11%2F7%2Fd768a989-53e9-4e9e-9e00-f3a122ac3b5c.gif",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563534521441&di=0b14af7ef11db1389d843072975faee8&imgtype=0&src=http%3A%2F%2Fgss0.bdstatic.com%2F5eR1dDebRNRTm2_p8IuM_a%2Fres%2Fr%2Fimage%2F2014-04-09%2F2d2aaa2b9a00f0730b369d1f6f0e3c8b.gif",
            "http://wx1.sinaimg.cn/mw690/5eef6257gy1g54uql6dl1g205t0aax6p.gif",
            "http://wx2.sinaimg.cn/large/9bd522c1ly1g4s08e56i9g207j07je89.gif",
            "http://wx1.sinaimg.cn/large/79a00895ly1g4qgch89cqg204w064u0x.gif",
            "http://wx3.sinaimg.cn/mw690/5eef6257gy1g4k407yjgzg2079067e81.gif",
            "http://wx4.sinaimg.cn/large/9bd522c1ly1g46ntd7vlng205s0aae87.gif",
            "http://wx1.sinaimg.cn/large/0066t44ugy1g1zp6lvr3tg30dc0nox76.gif",
            "http://wx1.sinaimg.cn/mw690/9bd522c1ly1g3p2wigxykg208k0a0e87.gif",

    };

    /**
     * Head-icon pool, read only by getHeadIconImageUrl. Selection is by array position, so a URL
     * listed twice, such as the nvhai-006 path that appears twice in the 女孩 group, is drawn twice
     * as often as a single entry. The yanjingdetexie-009 URL is present in both this pool and
     * URLS, so a head icon can match a general image. Like URLS, this array must stay non-empty
     * for the index lookup to succeed.
     */
    private static final String[] URLS_HEAD = {
            "https://img.ivsky.com/img/tupian/t/201810/15/shengdanmao.jpg",
            "https://img.ivsky.com/img/tupian/t/201810/15/shengdanmao-001.jpg",
            "https://img.ivsky.com/img/tupian/t/201810/15/shengdanmao-002.jpg",
            "https://img.ivsky.com/img/tupian/t/201810/06/chonglangban-017.jpg",
            "https://img.ivsky.com/img/tupian/t/201809/22/huazhuang-001.jpg",
            "https://img.ivsky.com/img/tupian/t/201807/31/weixiao_de_nvhai-002.jpg",
            "https://img.ivsky.com/img/tupian/t/201807/11/zuqiu_nvhai-003.jpg",
            "https://img.ivsky.com/img/tupian/t/201810/06/shushui_yinger-008.jpg",
            "https://img.ivsky.com/img/tupian/t/201803/17/spa_anmo-010.jpg",
            "https://img.ivsky.com/img/tupian/t/201708/16/yuedu-006.jpg",
            "https://img.ivsky.com/img/tupian/t/201708/09/nazhexiangzidenvshengtupian.jpg",
            "https://img.ivsky.com/img/tupian/t/201708/09/nazhexiangzidenvshengtupian-001.jpg",
            "https://img.ivsky.com/img/tupian/t/201106/07/haitan_huoli_nvsheng-002.jpg",
            "https://img.ivsky.com/img/tupian/t/201105/30/keai_nvsheng_tiandian_meishi-010.jpg",
            "https://img.ivsky.com/img/tupian/t/201105/30/keai_nvsheng-003.jpg",
            "https://img.ivsky.com/img/tupian/t/201105/30/keai_nvsheng-006.jpg",
            "https://img.ivsky.com/img/tupian/t/201105/30/keai_nvsheng-005.jpg",
            "https://img.ivsky.com/img/tupian/t/201105/30/keai_nvsheng-007.jpg",
            "https://img.ivsky.com/img/tupian/t/201105/30/keai_nvsheng-009.jpg",
            "https://img.ivsky.com/img/tupian/t/201110/29/nvxing_xizao_muyu-006.jpg",
            "https://img.ivsky.com/img/tupian/t/201106/18/chengnianren_shengbing-001.jpg",
            "https://img.ivsky.com/img/tupian/t/201808/15/xingnan_lianbu_texie-005.jpg",
            "https://img.ivsky.com/img/tupian/t/201808/15/xingnan_lianbu_texie-002.jpg",
            "https://img.ivsky.com/img/tupian/t/201712/14/yanjingdetexie-006.jpg",
            "https://img.ivsky.com/img/tupian/t/201712/14/yanjingdetexie-009.jpg",
            //阅读
            "https://img.ivsky.com/img/tupian/t/201811/06/yuedu-008.jpg",
            //女孩
            "https://img.ivsky.com/img/tupian/t/201811/05/nvhai-006.jpg",
            "https://img.ivsky.com/img/tupian/t/201811/05/nvhai-008.jpg",
            "https://img.ivsky.com/img/tupian/t/201811/05/nvhai-011.jpg",
            "https://img.ivsky.com/img/tupian/t/201811/05/nvhai-010.jpg",
            "https://img.ivsky.com/img/tupian/t/201811/05/nvhai-006.jpg",
            "https://img.ivsky.com/img/tupian/t/201809/29/nvhai-006.jpg",
            "https://img.ivsky.com/img/tupian/t/201809/28/dayanjing_xiaonvhai-005.jpg",
            "https://img.ivsky.com/img/tupian/t/201809/24/nvhai-011.jpg",
            "https://img.ivsky.com/img/tupian/t/201808/11/yuedu_nvhai-001.jpg",
            "https://img.ivsky.com/img/tupian/t/201808/11/yuedu_nvhai-009.jpg",
            "https://img.ivsky.com/img/tupian/t/201808/03/yisui_de_nvhai-011.jpg",
            "https://img.ivsky.com/img/tupian/t/201806/04/paizhaodenvhai-010.jpg",
            "https://img.ivsky.com/img/tupian/t/201804/25/huanxiao_nvhai-003.jpg",
            "https://img.ivsky.com/img/tupian/t/201804/25/huanxiao_nvhai-011.jpg",
            //动物
            "http://img.ivsky.com/img/tupian/t/201812/06/chongwugou-010.jpg",
            "http://img.ivsky.com/img/tupian/t/201812/06/chongwugou-007.jpg",
            "http://img.ivsky.com/img/tupian/t/201811/25/xiaogou-006.jpg",
            "http://img.ivsky.com/img/tupian/t/201811/25/xiaogou-001.jpg",
            "http://img.ivsky.com/img/tupian/t/201811/25/tuzi-003.jpg",
            "http://img.ivsky.com/img/tupian/t/201811/06/chongwu-018.jpg",
            "http://img.ivsky.com/img/tupian/t/201811/06/chongwu-023.jpg",
            "http://img.ivsky.com/img/tupian/t/201811/01/miaoxingren-004.jpg",
            "http://img.ivsky.com/img/tupian/t/201811/01/miaoxingren.jpg",
            "http://img.ivsky.com/img/tupian/t/201809/16/chongwugou-008.jpg",

    };

    /**
     * Returns one general-pool URL per call. The index passed to the array must land between 0 and
     * URLS.length - 1. A result equal to URLS.length would throw ArrayIndexOutOfBoundsException,
     * so this lookup depends on getRandom treating its upper bound as exclusive.
     */
    public static String getImageUrl() {
        return URLS[AppUtils.getRandom(0, URLS.length)];
    }

    /**
     * Builds a fresh list holding count URLs, calling getImageUrl once per slot. The draws are
     * independent, so the same URL can appear more than once; for count 3 it makes three picks and
     * could return [a, b, a]. The result is never null. A new ArrayList is created on every call,
     * so the caller can modify it without affecting later calls.
     */
    public static List<String> getImageUrls(int count) {
        List<String> list = new ArrayList<>();
        // With count 0 or below nothing is added, and the empty list created above is returned as
        // is.
        if (count > 0) {
            for (int n = 0; n < count; n++) {
                list.add(getImageUrl());
            }
        }
        return list;
    }

    /**
     * Performs the same pick as getImageUrl but over URLS_HEAD, with the same requirement that the
     * random index stays below URLS_HEAD.length.
     */
    public static String getHeadIconImageUrl() {
        return URLS_HEAD[AppUtils.getRandom(0, URLS_HEAD.length)];
    }

}

/*
 * Builds the Chinese display strings for counts, labels, profile fields and statuses, plus small
 * null-or-empty checks used across the app. The count formatters share formatCount to compact
 * large numbers. formatCreatedAt reuses DateUtils' relative time. emptyString and isEmpty provide
 * the empty marker that other utilities test for.
 */
package app.util;

import java.util.Locale;

public class TextFormatter {
    // 备注消息：{remark}
    public static String formatRemark(String remark) {
        return "备注消息：" + remark;
    }

    // 查看全部{总数}条评论
    public static String formatViewAllComments(int total) {
        return "查看全部" + formatCount(total) + "条评论";
    }

    // 评论 {总数}
    public static String formatCommentCount(int total) {
        return "评论 " + formatCount(total);
    }

    // 总数 --> 1k +
    public static String formatCount(int count) {
        // Examples: 999 stays "999", and 12340 becomes 12.34 and prints "12.3k". The decimal
        // separator follows the device locale. Negative counts are below 1000 and are printed as
        // they are.
        if (count < 1000) {
            return String.valueOf(count);
        }

        float value = (float)count / 1000f;
        return String.format(Locale.getDefault(), "%.1fk", value);
    }

    // {名称}：
    public static String formatLabel(String label) {
        return label + "：";
    }

    // 赞 {点赞数}
    public static String formatLikes(int likeCount) {
        return "赞 " + formatCount(likeCount);
    }

    // 浏览 {浏览数}
    public static String formatViews(int viewCount) {
        return "浏览 " + formatCount(viewCount);
    }

    // 共{回复数}条回复
    public static String formatReplyCount(int replyCount) {
        return "共" + formatCount(replyCount) + "条回复";
    }

    // # {序号}
    public static String formatIndex(int index) {
        // Unlike the counters, the index is never compacted.
        return "# " + index;
    }

    // {昵称}的房间
    public static String formatRoomName(String nickname) {
        return nickname + "的房间";
    }

    // 创建于{相对创建时间}
    public static String formatCreatedAt(int createdAt) {
        // The int is epoch seconds, so 0 yields "创建于刚刚".
        String time = DateUtils.formatRelativeTime(createdAt);
        return "创建于" + time;
    }

    // +{加值}
    public static String formatSigned(int increment) {
        return "+" + increment;
    }

    // 讨论 {讨论数}
    public static String formatDiscussCount(int discussCount) {
        return "讨论 " + formatCount(discussCount);
    }

    // 格式化徽标数
    public static String formatBadgeCount(int count) {
        final int MAX_BADGE = 99;
        // Example: 99 shows "99" and 100 shows "99+".
        return count > MAX_BADGE ? "99+"
                : String.valueOf(count);
    }

    // #{标签}
    public static String formatTag(String tag) {
        return "#" + tag;
    }

    // {分数}积分
    public static String formatPoints(int points) {
        return points + "积分";
    }

    // 身高
    public static String formatHeight(int height) {
        // Zero is treated as unknown rather than as a measurement.
        return height == 0 ? "未知"
                : height + "cm";
    }

    // 体重
    public static String formatWeight(int weight) {
        return weight == 0 ? "未知"
                : weight + "kg";
    }

    // 身高 + 体重
    public static String formatHeightWeight(int height, int weight) {
        // Both zero gives an empty string rather than "未知". If one is zero only the other shows:
        // (0, 60) gives "60kg", while (170, 60) gives "170cm 60kg".
        if (height == 0 && weight == 0) return emptyString();
        if (height == 0) return formatWeight(weight);
        if (weight == 0) return formatHeight(height);
        return height + "cm " + weight + "kg";
    }

    // 婚恋状态
    public static String formatMarriageStatus(int marriageStatus) {
        // Codes 1 to 3 map to married, dating and single; any other value, including 0, reads as
        // unknown.
        switch (marriageStatus) {
            case 1:
                return "已婚";
            case 2:
                return "恋爱中";
            case 3:
                return "单身";
            default:
                return "未知";
        }
    }

    public static String formatRemarkName(String remarkName) {
        // Null or empty shows the prompt to tap and edit the remark name.
        if (isEmpty(remarkName)) {
            return "点击编辑备注名";
        }
        return "备注名: " + remarkName;
    }

    public static boolean isMale(String gender) {
        // Comparing from the literal lets a null gender return false instead of throwing.
        return "男".equals(gender);
    }

    public static String emptyString() {
        return "";
    }

    public static boolean isEmpty(String content) {
        return content == null || content.isEmpty();
    }

    public static boolean isNotEmpty(String content) {
        return !isEmpty(content);
    }
}

package com.zenrivan.shop.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop server stand-in: search and the discover tab's posts.
 *
 * Tables (seed/discover.json):
 * - hot_keywords {id, name, count}: the hot searches, most searched first; a goods search that finds goods
 *   counts its keyword (adding it when new).
 * - article_types {id ("1".."5"), name}: the discover tab's feeds, in order: recommend, activity (topics),
 *   scene, brand, notice.
 * - articles {id, type_id, parent_id ("0" for a feed's post, else the activity topic it replies to), user_id
 *   ("0" for the shop's own posts, which carry username and head_pic), title, contents, pic_url (";"),
 *   cover_img, video_url, activity_id (a venue: scene posts open it), is_stick, is_choice "1"/"0",
 *   status ("0" under review, "1" approved, "2" refused), create_time}.
 *   Feeds list approved posts, stuck ones first, then the newest; a topic lists its approved replies and the
 *   asking user's own. Answers (FoundEntity) add the author's username/head_pic, follow_count (a topic's
 *   approved replies) and activity_prompt (why the venue can't be opened yet: coming or ended).
 *   A reply (found/article_action) goes to review (status "0"), and so does an edit.
 */
class DiscoverApi {
    static final int FEED_PAGE = 3;
    static final int HOT_COUNT = 8;

    static void register(ShopServer s) {
        Db db = s.db;
        // 热门搜索：搜得最多的在前
        s.route("goods/hot_search", r -> {
            List<Map<String, Object>> hot = new ArrayList<>(db.rows("hot_keywords"));
            hot.sort(Comparator.comparingDouble((Map<String, Object> h) -> -Db.num(h, "count")));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> h : hot.subList(0, Math.min(HOT_COUNT, hot.size()))) rows.add(Db.pick(h, "name"));
            return ShopServer.list(rows);
        });
        // 搜索商品：在售会场里名称或货号含关键字的商品，可按尺码筛选、排序、分页
        s.route("goods/get_list", r -> {
            String userId = Db.s(r.user(), "id");
            String keyword = r.p("keyword").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : db.rows("goods")) {
                Map<String, Object> a = db.find("activities", Db.s(g, "activity_id"));
                if (a == null || !"running".equals(VenueApi.state(a))) continue;
                if (Db.s(g, "goods_name").contains(keyword) || Db.s(g, "goods_code").toUpperCase().contains(keyword.toUpperCase())) found.add(g);
            }
            if (!keyword.isEmpty() && !found.isEmpty() && r.i("page_no", 1) <= 1) searched(db, keyword);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : VenueApi.sorted(found, r.p("attributes_value"), r.p("sort_id"))) {
                rows.add(VenueApi.goodsRow(db, g, userId));
            }
            return ShopServer.list(rows, r.i("page_no", 1), VenueApi.GOODS_PAGE);
        });
        // 发现页的分类
        s.route("found/get_type", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : db.rows("article_types")) rows.add(Db.pick(t, "id", "name"));
            return ShopServer.list(rows);
        });
        // 发现页各栏目的帖子
        s.route("found/get_list", r -> {
            r.user();
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> a : db.where("articles", "type_id", r.p("type_id"))) {
                if ("0".equals(Db.s(a, "parent_id")) && "1".equals(Db.s(a, "status"))) posts.add(a);
            }
            posts.sort(Comparator.comparing((Map<String, Object> a) -> Db.s(a, "is_stick"))
                    .thenComparing(a -> Db.s(a, "create_time")).thenComparingDouble(a -> Db.num(a, "id")).reversed());
            return page(db, posts, r);
        });
        // 活动专区：一个话题的跟帖（审核通过的，以及自己的）
        s.route("found/get_activity_list", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> topic = topic(db, r.p("id"));
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> a : db.where("articles", "parent_id", Db.s(topic, "id"))) {
                if ("1".equals(Db.s(a, "status")) || userId.equals(Db.s(a, "user_id"))) replies.add(a);
            }
            replies.sort(newest());
            return page(db, replies, r);
        });
        // 一个帖子（品牌素材详情）
        s.route("found/get_data", r -> {
            r.user();
            Map<String, Object> a = db.get("articles", r.p("id"), "帖子不存在");
            if (!"1".equals(Db.s(a, "status"))) throw new ShopServer.Refusal("帖子不存在");
            return post(db, a);
        });
        // 搜索帖子：标题或内容含关键字的、审核通过的帖子
        s.route("found/article_list", r -> {
            String keyword = r.p("keyword").trim();
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> a : db.rows("articles")) {
                if ("1".equals(Db.s(a, "status")) && !keyword.isEmpty()
                        && (Db.s(a, "title").contains(keyword) || Db.s(a, "contents").contains(keyword))) posts.add(a);
            }
            posts.sort(newest());
            return page(db, posts, r);
        });
        // 发布跟帖（id 为空）或编辑自己的帖子；pic_url 为上传后的图片地址，";" 分隔
        s.route("found/article_action", r -> {
            String userId = Db.s(r.user(), "id");
            String contents = r.p("contents").trim();
            if (contents.isEmpty()) throw new ShopServer.Refusal("请输入内容");
            List<String> pics = new ArrayList<>();
            for (String p : r.p("pic_url").split(";")) {
                if (!p.trim().isEmpty()) pics.add(p.trim());
            }
            if (pics.size() > 9) throw new ShopServer.Refusal("最多上传9张图片");
            Map<String, Object> a;
            if (r.p("id").isEmpty()) {
                Map<String, Object> topic = topic(db, r.p("parent_id"));
                a = new LinkedHashMap<>();
                a.put("type_id", "");
                a.put("parent_id", topic.get("id"));
                a.put("user_id", userId);
                a.put("title", "");
                a.put("cover_img", "");
                a.put("video_url", "");
                a.put("activity_id", "");
                a.put("is_stick", "0");
                a.put("is_choice", "0");
                db.insert("articles", a);
            } else {
                a = db.get("articles", r.p("id"), "帖子不存在");
                if (!userId.equals(Db.s(a, "user_id"))) throw new ShopServer.Refusal("只能编辑自己的帖子");
            }
            a.put("contents", contents);
            a.put("pic_url", String.join(";", pics));
            a.put("status", "0");
            a.put("create_time", Db.now());
            return new ShopServer.Ok(r.p("id").isEmpty() ? "发布成功" : "修改成功", Db.pick(a, "id"));
        });
        // 我的帖子：自己发的全部帖子（含审核中、被拒的），最新的在前；跟帖的标题是它的话题
        s.route("user/get_my_article", r -> {
            String userId = Db.s(r.user(), "id");
            List<Map<String, Object>> mine = new ArrayList<>(db.where("articles", "user_id", userId));
            mine.sort(newest());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : mine) {
                Map<String, Object> row = post(db, a);
                Map<String, Object> topic = db.find("articles", Db.s(a, "parent_id"));
                if (Db.s(a, "title").isEmpty() && topic != null) row.put("title", topic.get("title"));
                row.put("parent_id", a.get("parent_id"));
                row.put("status", a.get("status"));
                rows.add(row);
            }
            return ShopServer.list(rows, r.i("page_no", 1), FEED_PAGE);
        });
        // 删除自己的帖子
        s.route("user/delete_article", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> a = db.get("articles", r.p("id"), "帖子不存在");
            if (!userId.equals(Db.s(a, "user_id"))) throw new ShopServer.Refusal("只能删除自己的帖子");
            db.remove("articles", a);
            return new ShopServer.Ok("删除成功", "");
        });
    }

    /** Counts a keyword that found goods, for the hot searches. */
    private static void searched(Db db, String keyword) {
        Map<String, Object> h = db.first("hot_keywords", "name", keyword);
        if (h == null) {
            h = new LinkedHashMap<>();
            h.put("name", keyword);
            h.put("count", "0");
            db.insert("hot_keywords", h);
        }
        h.put("count", String.valueOf((long) Db.num(h, "count") + 1));
    }

    /** An activity topic (a post of the activity feed), or a refusal. */
    private static Map<String, Object> topic(Db db, String id) {
        Map<String, Object> t = db.find("articles", id);
        if (t == null || !"2".equals(Db.s(t, "type_id")) || !"0".equals(Db.s(t, "parent_id"))) {
            throw new ShopServer.Refusal("活动不存在");
        }
        return t;
    }

    private static Comparator<Map<String, Object>> newest() {
        return Comparator.comparing((Map<String, Object> a) -> Db.s(a, "create_time"))
                .thenComparingDouble(a -> Db.num(a, "id")).reversed();
    }

    private static Map<String, Object> page(Db db, List<Map<String, Object>> posts, ShopServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : posts) rows.add(post(db, a));
        return ShopServer.list(rows, r.i("page_no", 1), FEED_PAGE);
    }

    /** A post as the app reads it (FoundEntity). */
    static Map<String, Object> post(Db db, Map<String, Object> a) {
        Map<String, Object> row = Db.pick(a, "id", "title", "contents", "pic_url", "cover_img", "video_url",
                "activity_id", "is_stick", "is_choice", "create_time");
        Map<String, Object> author = db.find("users", Db.s(a, "user_id"));
        row.put("username", author == null ? Db.s(a, "username") : Db.s(author, "username"));
        row.put("head_pic", author == null ? Db.s(a, "head_pic") : Db.s(author, "head_pic"));
        int follows = 0;
        for (Map<String, Object> reply : db.where("articles", "parent_id", Db.s(a, "id"))) {
            if ("1".equals(Db.s(reply, "status"))) follows++;
        }
        row.put("follow_count", String.valueOf(follows));
        Map<String, Object> venue = db.find("activities", Db.s(a, "activity_id"));
        String prompt = "";
        if (venue != null && "coming".equals(VenueApi.state(venue))) {
            prompt = "活动将于" + Db.s(venue, "start_time").substring(5, 16) + "开始，敬请期待";
        } else if (venue != null && "ended".equals(VenueApi.state(venue))) {
            prompt = "活动已结束";
        }
        row.put("activity_prompt", prompt);
        for (Map.Entry<String, Object> e : row.entrySet()) {
            if (e.getValue() == null) e.setValue("");
        }
        return row;
    }
}

/*
 * Fills a static map from experiment keys to values once, when the class is first initialized.
 * Each entry calls ConfigResolver.get with the key, its primitive type, a default parsed from a
 * string, false, and the ClientExpManager field of the same name, then unboxes the result; put
 * boxes it again, so every value is a Boolean or an Integer. The map holds the values resolved at
 * that moment, and this class never refreshes it.
 */
package app.feed;

import com.bytedance.ies.abmock.ClientExpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state; all of its work happens in the static initializer below.
 */
public final class ExpFlags {
    /**
     * Public, mutable and unsynchronized; each key is also the first argument of its
     * ConfigResolver call. If a cast or an unboxing fails during setup, class initialization
     * throws ExceptionInInitializerError, and any later use of ExpFlags throws
     * NoClassDefFoundError.
     */
    public static Map<String, Object> flags = new HashMap<>();

    static {
        // 备份 DID AABB 实验
        flags.put("backup_did_aabb_exp",
                ((Boolean) ConfigResolver.get(
                        "backup_did_aabb_exp",
                        boolean.class,
                        Boolean.valueOf("false"),
                        false,
                        ClientExpManager.backup_did_aabb_exp)).booleanValue());
        // did_domain_aabb
        flags.put("did_domain_aabb",
                ((Boolean) ConfigResolver.get(
                        "did_domain_aabb",
                        boolean.class,
                        Boolean.valueOf("false"),
                        false,
                        ClientExpManager.did_domain_aabb)).booleanValue());
        // first_launch_login_show_route_opt
        flags.put("first_launch_login_show_route_opt",
                ((Boolean) ConfigResolver.get(
                        "first_launch_login_show_route_opt",
                        boolean.class,
                        Boolean.valueOf("false"),
                        false,
                        ClientExpManager.first_launch_login_show_route_opt)).booleanValue());
        // One of the two boolean entries whose default is true; Boolean.valueOf returns true for
        // the string "true" in any letter case.
        flags.put("lite_share_built_in_template_v3",
                ((Boolean) ConfigResolver.get(
                        "lite_share_built_in_template_v3",
                        boolean.class,
                        Boolean.valueOf("true"),
                        false,
                        ClientExpManager.lite_share_built_in_template_v3)).booleanValue());
        // local_shunt_experiment
        flags.put("local_shunt_experiment",
                ((Integer) ConfigResolver.get(
                        "local_shunt_experiment",
                        int.class,
                        Integer.valueOf("0"),
                        false,
                        ClientExpManager.local_shunt_experiment)).intValue());
        // login_Container
        flags.put("login_Container",
                ((Boolean) ConfigResolver.get(
                        "login_Container",
                        boolean.class,
                        Boolean.valueOf("false"),
                        false,
                        ClientExpManager.login_Container)).booleanValue());
        // login_highlight
        flags.put("login_highlight",
                ((Integer) ConfigResolver.get(
                        "login_highlight",
                        int.class,
                        Integer.valueOf("1"),
                        false,
                        ClientExpManager.login_highlight)).intValue());
        // Integer entry whose default Integer.valueOf("0") gives 0; the resolver must return an
        // Integer, or the cast fails during class initialization.
        flags.put("new_user_4_exp",
                ((Integer) ConfigResolver.get(
                        "new_user_4_exp",
                        int.class,
                        Integer.valueOf("0"),
                        false,
                        ClientExpManager.new_user_4_exp)).intValue());
        // prioritize_login_new_strategy
        flags.put("prioritize_login_new_strategy",
                ((Boolean) ConfigResolver.get(
                        "prioritize_login_new_strategy",
                        boolean.class,
                        Boolean.valueOf("false"),
                        false,
                        ClientExpManager.prioritize_login_new_strategy)).booleanValue());
        // remove_first_launch_login_panel
        flags.put("remove_first_launch_login_panel",
                ((Boolean) ConfigResolver.get(
                        "remove_first_launch_login_panel",
                        boolean.class,
                        Boolean.valueOf("false"),
                        false,
                        ClientExpManager.remove_first_launch_login_panel)).booleanValue());
        // tnc_default_domain_aabb
        flags.put("tnc_default_domain_aabb",
                ((Boolean) ConfigResolver.get(
                        "tnc_default_domain_aabb",
                        boolean.class,
                        Boolean.valueOf("false"),
                        false,
                        ClientExpManager.tnc_default_domain_aabb)).booleanValue());
        // Integer entry with default 1, the same default as login_highlight; a result of any other
        // type throws ClassCastException while the class loads.
        flags.put("ultra_lego_aot_worktype_opt",
                ((Integer) ConfigResolver.get(
                        "ultra_lego_aot_worktype_opt",
                        int.class,
                        Integer.valueOf("1"),
                        false,
                        ClientExpManager.ultra_lego_aot_worktype_opt)).intValue());
        // Last entry, a boolean with default true; the order of puts does not matter, since
        // HashMap keeps no order.
        flags.put("use_age_gate_build_in_template",
                ((Boolean) ConfigResolver.get(
                        "use_age_gate_build_in_template",
                        boolean.class,
                        Boolean.valueOf("true"),
                        false,
                        ClientExpManager.use_age_gate_build_in_template)).booleanValue());
    }
}

/*
 * Defines client-side experiments: one shared array of experiment keys, and one ValueFallback per
 * key. Each ValueFallback is built from a class name, the scope string "app", that shared array
 * and a list of ExperimentVariant entries. Each entry holds a string id, a double and either a
 * boolean or an int. The boolean accessors pass a key, the boolean type, a default and the
 * matching ValueFallback to ConfigResolver.get, then unbox what it returns.
 */
package com.bytedance.ies.abmock;

import app.feed.ConfigResolver;
import common.ExperimentVariant;
import app.feed.ValueFallback;

public class ClientExpManager {
    /**
     * Holds the thirteen keys in ASCII order, so uppercase sorts first and login_Container
     * precedes login_highlight. Every ValueFallback below receives this same array, and each
     * accessor's key string matches an entry here.
     */
    public static final String[] experiments_array = {
            "backup_did_aabb_exp",
            "did_domain_aabb",
            "first_launch_login_show_route_opt",
            "lite_share_built_in_template_v3",
            "local_shunt_experiment",
            "login_Container",
            "login_highlight",
            "new_user_4_exp",
            "prioritize_login_new_strategy",
            "remove_first_launch_login_panel",
            "tnc_default_domain_aabb",
            "ultra_lego_aot_worktype_opt",
            "use_age_gate_build_in_template"
    };
    /**
     * Carries a single variant whose double is 1d; login_highlight is the only other definition
     * with one entry.
     */
    public static final ValueFallback backup_did_aabb_exp = new ValueFallback(
            "com.ss.android.ugc.aweme.ab.BackupDidExp", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("72036931", 1d, false)
            }
    );
    /**
     * Four variants at 0.25 each, summing to 1.0, with two carrying false and two true;
     * tnc_default_domain_aabb has the same layout.
     */
    public static final ValueFallback did_domain_aabb = new ValueFallback(
            "com.ss.android.ugc.aweme.net.ab.DidDomainExp", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("72329328", 0.25, false),
                    new ExperimentVariant("72329329", 0.25, false),
                    new ExperimentVariant("72329330", 0.25, true),
                    new ExperimentVariant("72329331", 0.25, true)
            }
    );
    /**
     * Two variants at 0.5 each. prioritize_login_new_strategy and use_age_gate_build_in_template
     * split the same way, though the latter lists true first.
     */
    public static final ValueFallback first_launch_login_show_route_opt = new ValueFallback(
            "com.ss.android.ugc.aweme.main.homepage.experiment.FirstLaunchLoginOptExperiment", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("72546000", 0.5, false),
                    new ExperimentVariant("72546001", 0.5, true)
            }
    );
    /**
     * The two 0.4 entries add up to 0.8.
     */
    public static final ValueFallback lite_share_built_in_template_v3 = new ValueFallback(
            "com.ss.android.ugc.aweme.hybrid.exps.ShareBuiltInTemplateExp", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("71878833", 0.4, true),
                    new ExperimentVariant("71878834", 0.4, false)
            }
    );
    /**
     * Its variants carry int values 0 to 3 rather than booleans, as do login_highlight,
     * new_user_4_exp and ultra_lego_aot_worktype_opt.
     */
    public static final ValueFallback local_shunt_experiment = new ValueFallback(
            "com.ss.android.ugc.aweme.ab.LocalABTestExperiment", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("70594850", 0.25, 0),
                    new ExperimentVariant("70594851", 0.25, 1),
                    new ExperimentVariant("70594852", 0.25, 2),
                    new ExperimentVariant("70594853", 0.25, 3)
            }
    );
    /**
     * Both entries use 0.005, so the doubles total 0.01; remove_first_launch_login_panel uses the
     * same split.
     */
    public static final ValueFallback login_Container = new ValueFallback(
            "com.ss.android.ugc.aweme.login.experiment.LoginContainerExperiment", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("72456968", 0.005, false),
                    new ExperimentVariant("72456969", 0.005, true)
            }
    );
    public static final ValueFallback login_highlight = new ValueFallback(
            "com.ss.android.ugc.aweme.login.experiment.LoginHighlightExperiment", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("71425651", 1d, 1)
            }
    );
    public static final ValueFallback new_user_4_exp = new ValueFallback(
            "com.ss.android.ugc.aweme.lego.experiment.NewUser4thPhaseAB", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("72526187", 0.25, 0),
                    new ExperimentVariant("72526188", 0.25, 1),
                    new ExperimentVariant("72526189", 0.25, 2),
                    new ExperimentVariant("72526190", 0.25, 3)
            }
    );
    public static final ValueFallback prioritize_login_new_strategy = new ValueFallback(
            "com.ss.android.ugc.aweme.login.experiment.PrioritizeLoginChannelsExperiment", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("72598803", 0.5, false),
                    new ExperimentVariant("72598804", 0.5, true)
            }
    );
    public static final ValueFallback remove_first_launch_login_panel = new ValueFallback(
            "com.ss.android.ugc.aweme.login.experiment.RemoveFirstLaunchLoginPanelExperiment", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("71995491", 0.005, false),
                    new ExperimentVariant("71995492", 0.005, true)
            }
    );
    public static final ValueFallback tnc_default_domain_aabb = new ValueFallback(
            "com.ss.android.ugc.aweme.net.ab.TncDefaultDomainExp", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("72307157", 0.25, false),
                    new ExperimentVariant("72307158", 0.25, false),
                    new ExperimentVariant("72307159", 0.25, true),
                    new ExperimentVariant("72307160", 0.25, true)
            }
    );
    /**
     * Its variant ids are "0" and "1", and its doubles 0.01 and 0.99 add to 1.0.
     */
    public static final ValueFallback ultra_lego_aot_worktype_opt = new ValueFallback(
            "com.ss.android.ugc.aweme.lego.experiment.AotWorkTypeOpt", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("0", 0.01, 0),
                    new ExperimentVariant("1", 0.99, 1)
            }
    );
    public static final ValueFallback use_age_gate_build_in_template = new ValueFallback(
            "com.ss.android.ugc.aweme.hybrid.exps.UseAgeGateBuildInTemplateExp", "app",
            experiments_array,
            new ExperimentVariant[]{
                    new ExperimentVariant("70480203", 0.5, true),
                    new ExperimentVariant("70480204", 0.5, false)
            }
    );

    /**
     * Resolves the key through ConfigResolver.get with boolean.class, a Boolean.FALSE default
     * built by Boolean.valueOf("false"), a true flag and the matching ValueFallback. The cast
     * result is auto-unboxed, so a null return would throw NullPointerException.
     */
    public static boolean backup_did_aabb_exp() {
        return (Boolean) ConfigResolver.get("backup_did_aabb_exp", boolean.class, Boolean.valueOf("false"), true, backup_did_aabb_exp);
    }

    /**
     * Same lookup as backup_did_aabb_exp(), but the default is Boolean.TRUE, parsed from the
     * string "true".
     */
    public static boolean lite_share_built_in_template_v3() {
        return (Boolean) ConfigResolver.get("lite_share_built_in_template_v3", boolean.class, Boolean.valueOf("true"), true, lite_share_built_in_template_v3);
    }

    /**
     * Same lookup pattern, with a false default.
     */
    public static boolean prioritize_login_new_strategy() {
        return (Boolean) ConfigResolver.get("prioritize_login_new_strategy", boolean.class, Boolean.valueOf("false"), true, prioritize_login_new_strategy);
    }

    /**
     * Same lookup pattern, with a true default.
     */
    public static boolean use_age_gate_build_in_template() {
        return (Boolean) ConfigResolver.get("use_age_gate_build_in_template", boolean.class, Boolean.valueOf("true"), true, use_age_gate_build_in_template);
    }

}

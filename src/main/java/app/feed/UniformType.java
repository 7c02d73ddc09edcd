package app.feed;

/** The GL type of a shader uniform: one int, one float, a vec4 array, a 3x3 matrix. */
public enum UniformType {
    TE_CORE_UNIFORM_1I,
    TE_CORE_UNIFORM_1F,
    TE_CORE_UNIFORM_4fv,
    TE_CORE_UNIFORM_Matrix3fv
}

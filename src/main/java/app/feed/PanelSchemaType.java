package app.feed;

/**
 * The half-screen panels whose hybrid page schema PanelSchemas hands out.
 */
public enum PanelSchemaType {
    COMMENT
}

/*
 * Popup kinds; PopupTimer picks its timeout from the current one.
 */
package app.feed;

public enum PopupType
{
    NONE, 
    RECOMMEND_FRIENDS, 
    FOR_TEST, 
    FOR_TEST_A, 
    FOR_TEST_B, 
    FOR_TEST_C, 
    FOR_TEST_D;
}

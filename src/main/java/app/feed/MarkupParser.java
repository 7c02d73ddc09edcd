/*
 * Tokenizes markup one token per call: nextToken reads from startPos and returns a token kind
 * paired with a MarkupObject whose endIndex is where the next call starts. Text up to the next
 * start character becomes PLAIN_TEXT, and a tag is scanned by a state machine over TagState values
 * that collects the name and attributes up to the end character. End of input, or a tag the loop
 * never finishes, yields END_MARKUP, so callers loop until they see it.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class MarkupParser {

    public static Pair<MarkupToken, MarkupObject> nextToken(
            CharSequence input,
            int startPos) {

        // This also covers empty input; mask 7 makes the returned object carry name "", type -1
        // and an empty map.
        if (startPos >= input.length()) {
            return new Pair<>(MarkupToken.END_MARKUP, new MarkupObject(null, 0, null, 7));
        }

        String buffer;

        // Handle non-tag text
        if (input.charAt(startPos) != EscapedCharacter.CHARACTER_LOWER_THAN.symbol) {
            buffer = "";
            // cursor lives outside the loop so its final value, the first start character or the
            // input length, becomes the exclusive endIndex.
            int cursor = startPos;
            for (; cursor < input.length(); ++cursor) {
                if (input.charAt(cursor) != MarkupCharacter.CHARACTER_START.symbol) {
                    String current = buffer;
                    buffer = current + input.charAt(cursor);
                } else {
                    break;
                }
            }
            // The buffer is empty only when startPos holds the start character without matching
            // CHARACTER_LOWER_THAN's symbol; that case falls through to END_MARKUP.
            if (buffer.length() > 0 && true) {
                // Mask 4 keeps the name and type 1 but replaces the null map with an empty one.
                MarkupObject markup = new MarkupObject(buffer, 1, null, 4);
                // Example: text at positions 22 and 23 followed by a start character gives
                // startIndex 22 and endIndex 24.
                markup.startIndex = startPos;
                markup.endIndex = cursor;
                markup.toString();
                return new Pair<>(MarkupToken.PLAIN_TEXT, markup);
            }
        } else {
            // The tag branch also needs this character to match MarkupCharacter.CHARACTER_START;
            // otherwise nothing is parsed and END_MARKUP is returned.
            Character startChar = StringSliceKt.getOrNull(input, startPos);
            Character expectedChar = Character.valueOf(MarkupCharacter.CHARACTER_START.symbol);
            if (startChar != null && startChar.equals(expectedChar)) {
                int currentIndex = startPos + 1;
                String buffer2 = "";
                String attrName = "";
                String attrValue = "";
                // afterContinue stays true for an opening tag and is cleared only by a slant right
                // after the start character; TAG_FINISH turns it into type 0 or 2.
                boolean afterContinue = true;
                // Insertion order follows the source; a repeated attribute name overwrites the
                // earlier value.
                Map<String, String> attributes = new LinkedHashMap<>();

                int lastState = TagState.TAG_INIT;
                // A state change followed by "continue" reads the same character again;
                // "break" moves the cursor to the next character.
                while (currentIndex < input.length()) {
                    char current = input.charAt(currentIndex);
                    int nextState = lastState;
                    switch (lastState) {
                        case TagState.TAG_INIT:
                            // Initial state; a leading slash marks a closing tag
                            if (current == MarkupCharacter.CHARACTER_LINE_SLANT.symbol) {
                                // The slant is consumed here, so the name state begins on the next
                                // character; a slant at the end of input ends the loop with
                                // END_MARKUP.
                                afterContinue = false;
                                currentIndex++;
                            }
                            lastState = TagState.TAG_NAME_START;
                            continue;
                        case TagState.TAG_NAME_START:
                            // Typing tag name
                            if (HtmlEscaper.isAsciiLetter(current)) {
                                // Only ASCII letters join the name; any other character apart from
                                // the end and space characters is skipped.
                                buffer2 = buffer2 + current;
                            } else if (current == MarkupCharacter.CHARACTER_END.symbol) {
                                lastState = TagState.TAG_FINISH;
                                continue;
                            } else if (current == MarkupCharacter.CHARACTER_SPACE.symbol) {
                                // Setting nextState lets the cursor step after the switch consume
                                // the space before TAG_NAME_END sees the next character.
                                nextState = TagState.TAG_NAME_END;
                            }
                            break;
                        case TagState.TAG_NAME_END:
                            // Finished typing name, not known what will happen next (new attribute or tag end)
                            if (current == MarkupCharacter.CHARACTER_END.symbol) {
                                lastState = TagState.TAG_FINISH;
                                continue;
                            } else if (HtmlEscaper.isAsciiLetter(current)) {
                                // continue re-reads this letter, making it the first character of
                                // the new attribute name.
                                lastState = TagState.TAG_ATTRIBUTE_NAME;
                                attrName = "";
                                continue;
                            }
                            break;
                        case TagState.TAG_ATTRIBUTE_NAME:
                            // Typing attribute name, not known what will happen next (end of attribute name or tag end)
                            if (HtmlEscaper.isAsciiLetter(current)) {
                                attrName = attrName + current;
                            } else if (current == MarkupCharacter.CHARACTER_ATTR_EQUAL.symbol) {
                                lastState = TagState.TAG_ATTRIBUTE_VALUE;
                                attrValue = "";
                                // The equals character and at most one opening quotes character
                                // are consumed, so the value state starts on the first value
                                // character.
                                currentIndex++;

                                // Skip the opening " if present
                                if (currentIndex < input.length()
                                        && input.charAt(currentIndex) == MarkupCharacter.CHARACTER_ATTR_VALUE_QUOTES.symbol) {
                                    currentIndex++;
                                }
                                continue;
                            }
                            // Only the equals character leaves this state; other non-letters are
                            // skipped.
                            break;
                        case TagState.TAG_ATTRIBUTE_VALUE:
                            // Typing attribute value, not known what will happen next (end of attribute value or tag end)
                            if (HtmlEscaper.isAsciiLetter(current) || Character.isDigit(current) || current == '#') {
                                // Values keep ASCII letters, digits and '#'; other characters are
                                // dropped from the value.
                                attrValue = attrValue + current;
                            } else if (attrValue.length() > 0
                                    && (current == MarkupCharacter.CHARACTER_ATTR_VALUE_QUOTES.symbol ||
                                    current == MarkupCharacter.CHARACTER_SPACE.symbol)) {
                                currentIndex++;

                                // The pair is stored only if both parts are non-empty, then both
                                // are reset for the next attribute.
                                if (attrName.length() > 0 && attrValue.length() > 0) {
                                    attributes.put(attrName, attrValue);
                                    attrName = "";
                                    attrValue = "";
                                }
                                lastState = TagState.TAG_ATTRIBUTE_END;
                                continue;
                            } else if (current == MarkupCharacter.CHARACTER_END.symbol) {
                                // Adding attribute w/o ending `"`
                                if (attrName.length() > 0 || attrValue.length() > 0) {
                                    // Here either part being non-empty is enough, so a value ended
                                    // directly by the end character is still kept.
                                    attributes.put(attrName, attrValue);
                                    attrName = "";
                                    attrValue = "";
                                }
                                lastState = TagState.TAG_ATTRIBUTE_END;
                                continue;
                            }
                            break;
                        case TagState.TAG_ATTRIBUTE_END:
                            // After attribute entry, could be a new one or end of tag
                            if (current == MarkupCharacter.CHARACTER_END.symbol) {
                                lastState = TagState.TAG_FINISH;
                                continue;
                            } else if (current != MarkupCharacter.CHARACTER_SPACE.symbol &&
                                    HtmlEscaper.isAsciiLetter(current)) {
                                // A letter starts the next attribute and is re-read as its first
                                // character; spaces are skipped.
                                lastState = TagState.TAG_ATTRIBUTE_NAME;
                                attrName = "";
                                continue;
                            }
                            break;
                        case TagState.TAG_FINISH:
                            // Type 0 marks an opening tag and 2 a closing tag; plain text uses 1.
                            int tagType = afterContinue ? 0 : 2;
                            MarkupObject markup = new MarkupObject(buffer2, tagType, attributes);
                            markup.startIndex = startPos;
                            // endIndex is one past the end character. Example: a tag starting at
                            // index 0 with its end character at index 21 gives endIndex 22, where
                            // the next call begins.
                            markup.endIndex = currentIndex + 1;

                            if (markup.type == 0) {
                                return new Pair<>(MarkupToken.START_TAG, markup);
                            }
                            return new Pair<>(MarkupToken.END_TAG, markup);
                        default:
                            continue;
                    }

                    lastState = nextState;
                    currentIndex++;  // move cursor
                }
            }
        }

        MarkupObject defaultMarkup = new MarkupObject(null, 0, null, 7);

        return new Pair<>(MarkupToken.END_MARKUP, defaultMarkup);
    }
}

package app.feed;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Parses the layout expressions of CalcLayout children ("100%", "50% - 8dp", "max(wrap_content, 40dp)",
 * "a < b ? 10dp : 20dp") into anchors. The tokens are those of CalcLayout.tokenList: baseSize is the
 * precedence, precision 2 a left-associative or postfix operator and 1 a right-associative or prefix
 * one (0 no operator), priority the number of operands. Numbers without a unit are pixels; "%" after
 * an operand with nothing to its right is a percentage of the layout's own size on the anchor's axis.
 */
public final class AnchorFactory {
    private static final DimensionUnit PERCENT = new DimensionUnit("%", 10, 2, 1, 0) {
        @Override
        public float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
            return value / 100f * CalcLayout.matchParentValue.resolve(layout, index, axis, Float.NaN, Float.NaN);
        }
    };

    private AnchorFactory() {
    }

    /**
     * The anchor for an expression, or null when the attribute is not given. The attribute name only
     * goes into the message of the exception thrown for an expression that cannot be parsed.
     */
    public static ConstraintAnchor parse(Context context, String expression, String attribute) {
        if (expression == null || expression.trim().isEmpty()) {
            return null;
        }
        List<Object> output = new ArrayList<>();
        Deque<DimensionUnit> stack = new ArrayDeque<>();
        boolean expectOperand = true;
        int pos = 0;
        int length = expression.length();
        while (pos < length) {
            char c = expression.charAt(pos);
            if (Character.isWhitespace(c)) {
                pos++;
                continue;
            }
            if (expectOperand && (Character.isDigit(c) || c == '.' || (c == '-' && pos + 1 < length
                    && (Character.isDigit(expression.charAt(pos + 1)) || expression.charAt(pos + 1) == '.')))) {
                int end = pos + 1;
                while (end < length && (Character.isDigit(expression.charAt(end)) || expression.charAt(end) == '.')) {
                    end++;
                }
                try {
                    output.add(Float.parseFloat(expression.substring(pos, end)));
                } catch (NumberFormatException e) {
                    throw fail(attribute, expression);
                }
                pos = end;
                expectOperand = false;
                continue;
            }
            DimensionUnit token = tokenAt(expression, pos);
            if (token == null) {
                throw fail(attribute, expression);
            }
            pos += token.label.length();
            if (token == CalcLayout.modToken && !expectOperand && !operandFollows(expression, pos)) {
                token = PERCENT;
            }
            if (token == CalcLayout.openParenToken) {
                if (!expectOperand) {
                    throw fail(attribute, expression);
                }
                stack.push(token);
            } else if (token == CalcLayout.closeParenToken || token == CalcLayout.commaToken) {
                if (expectOperand) {
                    throw fail(attribute, expression);
                }
                while (!stack.isEmpty() && stack.peek() != CalcLayout.openParenToken) {
                    output.add(stack.pop());
                }
                if (stack.isEmpty()) {
                    throw fail(attribute, expression);
                }
                if (token == CalcLayout.closeParenToken) {
                    stack.pop();
                    // A function's arguments are complete once its parenthesis closes.
                    if (!stack.isEmpty() && stack.peek().baseSize == 10 && stack.peek().precision == 1) {
                        output.add(stack.pop());
                    }
                } else {
                    expectOperand = true;
                }
            } else if (token.priority == 0) {
                // match_parent, fill_parent, wrap_content: values of their own.
                if (!expectOperand) {
                    throw fail(attribute, expression);
                }
                output.add(token);
                expectOperand = false;
            } else if (token.precision == 1 && token.priority < 3) {
                // Prefix: "!" or a function name, whose operands follow.
                if (!expectOperand) {
                    throw fail(attribute, expression);
                }
                stack.push(token);
            } else if (token.priority == 1 && token != CalcLayout.questionToken) {
                // Postfix unit: applies to the operand just read.
                if (expectOperand) {
                    throw fail(attribute, expression);
                }
                output.add(token);
            } else if (token == CalcLayout.colonToken) {
                if (expectOperand) {
                    throw fail(attribute, expression);
                }
                while (!stack.isEmpty() && stack.peek() != CalcLayout.questionToken && stack.peek() != CalcLayout.openParenToken) {
                    output.add(stack.pop());
                }
                if (stack.isEmpty() || stack.peek() != CalcLayout.questionToken) {
                    throw fail(attribute, expression);
                }
                stack.pop();
                stack.push(token);
                expectOperand = true;
            } else {
                // Binary operator, or "?" closing the condition of a conditional.
                if (expectOperand) {
                    throw fail(attribute, expression);
                }
                while (!stack.isEmpty() && stack.peek() != CalcLayout.openParenToken && stack.peek() != CalcLayout.questionToken
                        && stack.peek().baseSize >= token.baseSize) {
                    output.add(stack.pop());
                }
                stack.push(token);
                expectOperand = true;
            }
        }
        if (expectOperand) {
            throw fail(attribute, expression);
        }
        while (!stack.isEmpty()) {
            DimensionUnit token = stack.pop();
            if (token == CalcLayout.openParenToken || token == CalcLayout.questionToken) {
                throw fail(attribute, expression);
            }
            output.add(token);
        }
        // Every operator must find its operands, and one value must be left (so "max(5)" or "(1, 2)" fail here).
        int depth = 0;
        for (Object item : output) {
            int operands = item instanceof Float ? 0 : ((DimensionUnit) item).priority;
            if (depth < operands) {
                throw fail(attribute, expression);
            }
            depth += 1 - operands;
        }
        if (depth != 1) {
            throw fail(attribute, expression);
        }
        return new Expression(output.toArray());
    }

    /** The longest token label found at pos, or null. */
    private static DimensionUnit tokenAt(String expression, int pos) {
        DimensionUnit found = null;
        for (DimensionUnit token : CalcLayout.tokenList) {
            if (expression.startsWith(token.label, pos) && (found == null || token.label.length() > found.label.length())) {
                found = token;
            }
        }
        return found;
    }

    /** Whether an operand (not an operator, ")" or "," or the end) starts at or after pos. */
    private static boolean operandFollows(String expression, int pos) {
        while (pos < expression.length() && Character.isWhitespace(expression.charAt(pos))) {
            pos++;
        }
        if (pos >= expression.length()) {
            return false;
        }
        char c = expression.charAt(pos);
        if (Character.isDigit(c) || c == '.') {
            return true;
        }
        DimensionUnit next = tokenAt(expression, pos);
        return next != null && (next == CalcLayout.openParenToken || next.priority == 0
                || (next.precision == 1 && next.priority < 3));
    }

    private static IllegalArgumentException fail(String attribute, String expression) {
        return new IllegalArgumentException(attribute + ": " + expression);
    }

    /** An expression in postfix order: numbers (pixels) and tokens with their operand count. */
    private static final class Expression implements ConstraintAnchor {
        private final Object[] items;

        Expression(Object[] items) {
            this.items = items;
        }

        @Override
        public float resolve(CalcLayout layout, int index, int axis, String positionDescription) {
            float[] values = new float[items.length];
            int size = 0;
            for (Object item : items) {
                if (item instanceof Float) {
                    values[size++] = (Float) item;
                    continue;
                }
                DimensionUnit token = (DimensionUnit) item;
                if (token == CalcLayout.colonToken) {
                    // condition ? whenTrue : whenFalse; unknown while the condition is.
                    float condition = values[size - 3];
                    float result = condition != condition ? Float.NaN : (condition != 0f ? values[size - 2] : values[size - 1]);
                    size -= 3;
                    values[size++] = result;
                } else if (token.priority == 2) {
                    float result = token.resolve(layout, index, axis, values[size - 2], values[size - 1]);
                    size -= 2;
                    values[size++] = result;
                } else if (token.priority == 1) {
                    values[size - 1] = token.resolve(layout, index, axis, values[size - 1], Float.NaN);
                } else {
                    values[size++] = token.resolve(layout, index, axis, Float.NaN, Float.NaN);
                }
            }
            return values[0];
        }
    }
}

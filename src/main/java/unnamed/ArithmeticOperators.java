/*
 * Evaluates the script language's arithmetic operators. The constructor registers ten operator
 * names, and evaluate maps a name to a ScriptOperator, resolves each operand through the
 * interpreter and combines them as doubles wrapped in NumberValue. Addition alone may yield a
 * string. The increment and decrement forms only resolve and return an operand and compute no new
 * value here. An unrecognised name goes to throwUnknown.
 */
package unnamed;

import java.util.List;

public final class ArithmeticOperators extends ArithmeticFunction {

    public ArithmeticOperators() {
        operators.add(ScriptOperator.ADD);
        operators.add(ScriptOperator.DIVIDE);
        operators.add(ScriptOperator.MODULUS);
        operators.add(ScriptOperator.MULTIPLY);
        operators.add(ScriptOperator.NEGATE);
        operators.add(ScriptOperator.POST_DECREMENT);
        operators.add(ScriptOperator.POST_INCREMENT);
        operators.add(ScriptOperator.PRE_DECREMENT);
        operators.add(ScriptOperator.PRE_INCREMENT);
        operators.add(ScriptOperator.SUBTRACT);
    }

    /**
     * In the binary cases the left operand is the value AdHelper.checkArgs returns for the
     * expected count and index 0, and the right operand is args.get(1); operands are resolved left
     * to right.
     */
    @Override
    public final Value evaluate(String operator, Interpreter interpreter, List<Value> args) {
        switch (ScriptUtils.getOperator(operator)) {
            case ADD:

                final Value lhs = interpreter.resolve((Value) AdHelper.checkArgs(
                        ScriptOperator.ADD, 2, args, 0));
                final Value rhs = interpreter.resolve(args.get(1));
                // A string or boolean operand on either side turns this into concatenation of the
                // asString results, so true + 2 gives a StringValue, while 2 + 3 gives NumberValue
                // 5.0.
                if (lhs instanceof StringValue || rhs instanceof StringValue
                        || lhs instanceof BooleanValue || rhs instanceof BooleanValue) {
                    return new StringValue(String.valueOf(lhs.asString()) + String.valueOf(rhs.asString()));
                }
                return new NumberValue(Double.valueOf(lhs.toDouble()
                        + rhs.toDouble()));

            case DIVIDE:
                // Double division never throws: 5 / 0 gives Infinity and 0 / 0 gives NaN.
                return new NumberValue(Double.valueOf(interpreter.resolve((Value) AdHelper.checkArgs(
                        ScriptOperator.DIVIDE, 2, args, 0)).toDouble()
                        / interpreter.resolve(args.get(1)).toDouble()));

            case MODULUS:
                // The double remainder keeps the dividend's sign, so -7 % 3 gives -1.0 and 7 % -3
                // gives 1.0.
                return new NumberValue(Double.valueOf(interpreter.resolve((Value) AdHelper.checkArgs(
                        ScriptOperator.MODULUS, 2, args, 0)).toDouble()
                        % interpreter.resolve(args.get(1)).toDouble()));

            case MULTIPLY:
                return new NumberValue(Double.valueOf(interpreter.resolve((Value) AdHelper.checkArgs(
                        ScriptOperator.MULTIPLY, 2, args, 0)).toDouble()
                        * interpreter.resolve(args.get(1)).toDouble()));

            case NEGATE:
                return new NumberValue(Double.valueOf(-interpreter.resolve(
                        (Value) AdHelper.checkArgs(ScriptOperator.NEGATE, 1,
                                args, 0)).toDouble()));
            // Post operators resolve both operands and yield the first
            case POST_DECREMENT:
                ScriptUtils.checkArgCount(operator, 2, args);
                final Value postDecrementResult = interpreter.resolve(args.get(0));
                // The second operand is resolved after the first, and its result is discarded.
                interpreter.resolve(args.get(1));
                return postDecrementResult;

            case POST_INCREMENT:
                ScriptUtils.checkArgCount(operator, 2, args);
                final Value postIncrementResult = interpreter.resolve(args.get(0));
                interpreter.resolve(args.get(1));
                return postIncrementResult;

            case PRE_DECREMENT:
                ScriptUtils.checkArgCount(operator, 1, args);
                return interpreter.resolve(args.get(0));

            case PRE_INCREMENT:
                ScriptUtils.checkArgCount(operator, 1, args);
                return interpreter.resolve(args.get(0));

            case SUBTRACT:
                final Value minuend = interpreter.resolve((Value) AdHelper.checkArgs(
                        ScriptOperator.SUBTRACT, 2, args, 0));
                // Subtraction is computed as the negated right operand plus the left: 7 - 2
                // becomes -2.0 + 7.0 = 5.0.
                final NumberValue negated = new NumberValue(Double.valueOf(
                        -interpreter.resolve(args.get(1)).toDouble()));
                return new NumberValue(Double.valueOf(negated.value + minuend.toDouble()));
        }
        throwUnknown(operator);
        return null;
    }
}

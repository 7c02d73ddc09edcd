/*
 * Turns the parameters of an insert request into either an InsertOperation ready to run or a
 * wrapped error that a caller can run in its place. It reads table and columns first. It then
 * reads either one values row or a valuesList of rows, depending on isList. The optional
 * conflictAlgorithm and nullColumnHack are passed through untouched. The first failed check
 * returns at once, so later parameters are not inspected.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ParamReader;

public final class InsertParamsParser {
    public static DatabaseAction parse(String actionName, MapReader paramReader, boolean isList) {
        try {
            String table = ParamReader.getString(paramReader, "table");
            // A missing table stops parsing with code 102 before the columns are read.
            if (table == null) {
                return DbErrorFactory.invalidActionParam("table");
            }
            List<String> cols = null;
            ArrayReader colsArr = ParamReader.getArray(paramReader, "columns");
            // An absent columns array leaves cols null and fails below. An empty array gives an
            // empty column list, which is accepted.
            if (colsArr != null) {
                cols = new ArrayList();
                if (colsArr.size() != 0) {
                    for (int i : RangeUtils.range(0, colsArr.size())) {
                        Object value = ParamReader.toValue(colsArr.getValue(i));
                        // Every column entry must convert to a String; the first one that does not
                        // fails the whole request with code 102.
                        if (!(value instanceof String)) {
                            return DbErrorFactory.invalidActionParam("columns");
                        }
                        cols.add((String) value);
                    }
                }
            }
            if (cols == null) {
                return DbErrorFactory.invalidActionParam("columns");
            }
            List<List<Object>> valuesList;
            // isList chooses the batch form valuesList over the single-row form values.
            if (isList) {
                ArrayReader valuesListArr = ParamReader.getArray(paramReader, "valuesList");
                if (valuesListArr == null) {
                    return DbErrorFactory.invalidActionParam("valuesList");
                }
                // An empty batch is rejected with code 105, whereas an empty values row in the
                // single-row form passes.
                if (valuesListArr.size() == 0) {
                    return DbErrorFactory.illegalActionParams(actionName, "valuesList is empty");
                }
                valuesList = new ArrayList();
                for (int valuesI : RangeUtils.range(0, valuesListArr.size())) {
                    if (valuesI >= valuesListArr.size()) {
                        return DbErrorFactory.illegalActionParams(actionName, "Invalid values at the index of " + valuesI);
                    }
                    ParamValue item = valuesListArr.getValue(valuesI);
                    // Each batch item must itself be an array; the error names that item's index,
                    // so a bad third row reports index 2.
                    if (item.getType() != ValueType.Array) {
                        return DbErrorFactory.illegalActionParams(actionName, "Invalid values at the index of " + valuesI);
                    } else {
                        ArrayReader valuesArr = item.getArray();
                        if (valuesArr == null) {
                            return DbErrorFactory.illegalActionParams(actionName, "Invalid values at the index of " + valuesI);
                        }
                        List<Object> values = new ArrayList();
                        if (valuesArr.size() != 0) {
                            for (int index : RangeUtils.range(0, valuesArr.size())) {
                                // Row values are kept in order, and their count is not checked
                                // against the columns here.
                                Object val = ParamReader.toValue(valuesArr.getValue(index));
                                if (val == null || (val instanceof Object)) {
                                    values.add(val);
                                } else {
                                    return DbErrorFactory.illegalActionParams(actionName, "Invalid values at the index of " + valuesI);
                                }
                            }
                        }
                        if (values == null) {
                            return DbErrorFactory.illegalActionParams(actionName, "Invalid values at the index of " + valuesI);
                        }
                        valuesList.add(values);
                    }
                }
            } else {
                ArrayReader valuesArr = ParamReader.getArray(paramReader, "values");
                if (valuesArr == null) {
                    return DbErrorFactory.invalidActionParam("values");
                }
                List<Object> values = new ArrayList();
                if (valuesArr.size() != 0) {
                    for (int index : RangeUtils.range(0, valuesArr.size())) {
                        Object val = ParamReader.toValue(valuesArr.getValue(index));
                        if (val == null || (val instanceof Object)) {
                            values.add(val);
                        } else {
                            return DbErrorFactory.invalidActionParam("values");
                        }
                    }
                }
                if (values == null) {
                    return DbErrorFactory.invalidActionParam("values");
                }
                // A single row is wrapped as a one-element list, so InsertOperation always
                // receives a list of rows.
                valuesList = Collections.singletonList(values);
            }
            // conflictAlgorithm and nullColumnHack are optional and passed on exactly as read.
            return new InsertOperation(actionName, table, cols, valuesList, ParamReader.getInteger(paramReader, "conflictAlgorithm"), ParamReader.getString(paramReader, "nullColumnHack"));
        } catch (Exception e) {
            return DbErrorFactory.fromException(e);
        }
    }
}

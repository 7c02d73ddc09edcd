/*
 * Turns an action-type string and its parameter map into a DatabaseAction. Each case reads keys
 * through ParamReader and returns a DbErrorFactory error when a required key is missing or
 * malformed. Array parameters are copied element by element into lists, and the first rejected
 * element fails the whole array. Exceptions raised inside the delete, query, update, rawQuery and
 * rawSql cases become error results, while insert, batchedInsert and batchedWrite are handed to
 * other parsers. BatchedWriteParser calls back into this method for each batch entry.
 */
package app.feed;

import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ParamReader;

/**
 * Central router for turning parsed parameters into executable database operations.
 */
public final class OperationParser {

    /**
     * actionType is matched exactly, case included. It must be non-null, because switching on a
     * null String throws NullPointerException, and nothing here catches it.
     */
    public static DatabaseAction parseOperation(String databaseName, String actionType, MapReader params) {
        switch (actionType) {
            // Both insert forms go to InsertParamsParser and differ only in the batched flag.
            case "batchedInsert":
                return InsertParamsParser.parse(databaseName, params, true);

            case "insert":
                return InsertParamsParser.parse(databaseName, params, false);

            case "delete":
                // Any exception while reading delete parameters is returned as an error result
                // instead of propagating.
                try {
                    String table = ParamReader.getString(params, "table");
                    // table is required for delete, while whereClause below may be null.
                    if (table == null) return DbErrorFactory.invalidActionParam("table");

                    String whereClause = ParamReader.getString(params, "whereClause");

                    // whereArgs is optional. A missing array passes null on, an empty array gives
                    // an empty list, and otherwise each element must unwrap to a String.
                    ArrayReader whereArgsArray = ParamReader.getArray(params, "whereArgs");
                    List<Object> whereArgs = null;
                    if (whereArgsArray != null) {
                        ArrayList<Object> result = new ArrayList<>();
                        if (whereArgsArray.size() == 0) {
                            whereArgs = result;
                        } else {
                            Iterable range = RangeUtils.range(0, whereArgsArray.size());
                            int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(range, 10);
                            ArrayList<Object> current = new ArrayList<>(capacity);

                            Iterator iterator = range.iterator();
                            boolean success = true;
                            // The loop stops at the first non-String. For example, ["a", 3, "b"]
                            // stops at index 1, which leaves whereArgs null and leads to the error
                            // below.
                            while (iterator.hasNext() && success) {
                                int i = ((IntIterator) iterator).nextInt();
                                Object value = ParamReader.unwrap(whereArgsArray.getValue(i));
                                if (!(value instanceof String)) {
                                    success = false;
                                } else {
                                    boolean added = current.add(result.add(value));
                                }
                            }
                            whereArgs = success ? result : null;
                        }
                    }

                    // The whereArgs error applies only when an array was given but rejected. A
                    // missing array is accepted.
                    if (whereArgsArray != null && whereArgs == null) return DbErrorFactory.invalidActionParam("whereArgs");
                    return new DeleteOperation(databaseName, table, whereClause, (List) whereArgs);
                } catch (Exception e) {
                    return DbErrorFactory.fromException(e);
                }

            case "query":
                try {
                    // For a query, table is required, and so is the columns array: a missing
                    // columns array is an error, while an empty one gives an empty list.
                    String table = ParamReader.getString(params, "table");
                    if (table == null) return DbErrorFactory.invalidActionParam("table");

                    ArrayReader columnsArray = ParamReader.getArray(params, "columns");
                    List<String> columns = null;
                    if (columnsArray != null) {
                        ArrayList<String> result = new ArrayList<>();
                        if (columnsArray.size() == 0) {
                            columns = result;
                        } else {
                            Iterable range = RangeUtils.range(0, columnsArray.size());
                            int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(range, 10);
                            ArrayList<Object> current = new ArrayList<>(capacity);

                            Iterator iterator = range.iterator();
                            boolean success = true;
                            while (iterator.hasNext() && success) {
                                int i = ((IntIterator) iterator).nextInt();
                                Object value = ParamReader.unwrap(columnsArray.getValue(i));
                                // Each column must unwrap to a String. One non-String entry, such
                                // as a number, rejects the whole columns array.
                                if (!(value instanceof String)) {
                                    success = false;
                                } else {
                                    boolean added = current.add(result.add((String) value));
                                }
                            }
                            columns = success ? result : null;
                        }
                    }
                    if (columns == null) return DbErrorFactory.invalidActionParam("columns");

                    // selection is optional and stays null when absent.
                    String selection = ParamReader.getString(params, "selection");

                    ArrayReader selectionArgsArray = ParamReader.getArray(params, "selectionArgs");
                    List selectionArgs = null;
                    if (selectionArgsArray != null) {
                        ArrayList<Object> result = new ArrayList<>();
                        if (selectionArgsArray.size() == 0) {
                            selectionArgs = result;
                        } else {
                            Iterable range = RangeUtils.range(0, selectionArgsArray.size());
                            int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(range, 10);
                            ArrayList<Object> current = new ArrayList<>(capacity);

                            Iterator iterator = range.iterator();
                            boolean success = true;
                            while (iterator.hasNext() && success) {
                                int i = ((IntIterator) iterator).nextInt();
                                Object value = ParamReader.unwrap(selectionArgsArray.getValue(i));

                                if (value != null && !(value instanceof Object)) {
                                    success = false;
                                } else {
                                    boolean added = current.add(result.add(value));
                                }
                            }
                            selectionArgs = success ? result : null;
                        }
                    }
                    // Each selection argument is turned into text with String.valueOf, so [42,
                    // true] becomes ["42", "true"].
                    if (selectionArgs != null) {
                        int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(selectionArgs, 10);
                        ArrayList<String> result = new ArrayList<>(capacity);
                        Iterator iterator = selectionArgs.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            boolean added = result.add(String.valueOf(next));
                        }
                        selectionArgs = result;
                    }

                    // groupBy, having and orderBy are optional strings, passed on as null when
                    // absent.
                    String groupBy = ParamReader.getString(params, "groupBy");
                    String having = ParamReader.getString(params, "having");
                    String orderBy = ParamReader.getString(params, "orderBy");

                    // Defaults when a key is absent are: distinct false, onlyCount false,
                    // startIndex 0 and maxCount -1.
                    Boolean distinctDirect = ParamReader.getBoolean(params, "distinct");
                    boolean distinct = distinctDirect != null ? distinctDirect.booleanValue() : false;

                    Boolean onlyCountDirect = ParamReader.getBoolean(params, "onlyCount");
                    boolean onlyCount = onlyCountDirect != null ? onlyCountDirect.booleanValue() : false;

                    Integer startIndexDirect = ParamReader.getInt(params, "startIndex");
                    int startIndex = startIndexDirect != null ? startIndexDirect.intValue() : 0;

                    Integer maxCountDirect = ParamReader.getInt(params, "maxCount");
                    int maxCount = maxCountDirect != null ? maxCountDirect.intValue() : -1;

                    return new DatabaseQuery(databaseName, table, columns, selection, selectionArgs, groupBy, having, orderBy, distinct, onlyCount, startIndex, maxCount);

                } catch (Exception e) {
                    return DbErrorFactory.fromException(e);
                }

            case "update":
                try {
                    // For an update, table, columns and values are all required, and whereClause
                    // and whereArgs are optional.
                    String table = ParamReader.getString(params, "table");
                    if (table == null) return DbErrorFactory.invalidActionParam("table");

                    ArrayReader columnsArray = ParamReader.getArray(params, "columns");
                    List<String> columns = null;
                    if (columnsArray != null) {
                        ArrayList<String> result = new ArrayList<>();
                        if (columnsArray.size() == 0) {
                            columns = result;
                        } else {
                            Iterable range = RangeUtils.range(0, columnsArray.size());
                            int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(range, 10);
                            ArrayList<Object> current = new ArrayList<>(capacity);

                            Iterator iterator = range.iterator();
                            boolean success = true;
                            while (iterator.hasNext() && success) {
                                int i = ((IntIterator) iterator).nextInt();
                                Object value = ParamReader.unwrap(columnsArray.getValue(i));
                                // Column names must be strings, and the first non-String rejects
                                // the array.
                                if (!(value instanceof String)) {
                                    success = false;
                                } else {
                                    boolean added = current.add(result.add((String) value));
                                }
                            }
                            columns = success ? result : null;
                        }
                    }
                    if (columns == null) return DbErrorFactory.invalidActionParam("columns");

                    // Values keep their unwrapped types and are not turned into text. A missing
                    // values array is an error, while an empty one gives an empty list.
                    ArrayReader valuesArray = ParamReader.getArray(params, "values");
                    List<Object> values = null;
                    if (valuesArray != null) {
                        ArrayList<Object> result = new ArrayList<>();
                        if (valuesArray.size() == 0) {
                            values = result;
                        } else {
                            Iterable range = RangeUtils.range(0, valuesArray.size());
                            int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(range, 10);
                            ArrayList<Object> current = new ArrayList<>(capacity);

                            Iterator iterator = range.iterator();
                            boolean success = true;
                            while (iterator.hasNext() && success) {
                                int i = ((IntIterator) iterator).nextInt();
                                Object value = ParamReader.unwrap(valuesArray.getValue(i));
                                if (value != null && !(value instanceof Object)) {
                                    success = false;
                                } else {
                                    boolean added = current.add(result.add(value));
                                }
                            }
                            values = success ? result : null;
                        }
                    }
                    if (values == null) return DbErrorFactory.invalidActionParam("values");

                    String whereClause = ParamReader.getString(params, "whereClause");

                    ArrayReader whereArgsArray = ParamReader.getArray(params, "whereArgs");
                    List whereArgs = null;
                    if (whereArgsArray != null) {
                        ArrayList<Object> result = new ArrayList<>();
                        if (whereArgsArray.size() == 0) {
                            whereArgs = result;
                        } else {
                            Iterable range = RangeUtils.range(0, whereArgsArray.size());
                            int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(range, 10);
                            ArrayList<Object> current = new ArrayList<>(capacity);

                            Iterator iterator = range.iterator();
                            boolean success = true;
                            while (iterator.hasNext() && success) {
                                int i = ((IntIterator) iterator).nextInt();
                                Object value = ParamReader.unwrap(whereArgsArray.getValue(i));

                                if (value != null && !(value instanceof Object)) {
                                    success = false;
                                } else {
                                    boolean added = current.add(result.add(value));
                                }
                            }
                            whereArgs = success ? result : null;
                        }
                    }
                    // whereArgs are turned into text, but null entries stay null, so [7, null]
                    // becomes ["7", null].
                    if (whereArgs != null) {
                        int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(whereArgs, 10);
                        ArrayList<String> result = new ArrayList<>(capacity);
                        Iterator iterator = whereArgs.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            boolean added = result.add(next == null ? null : String.valueOf(next));
                        }
                        whereArgs = result;
                    }

                    // conflictAlgorithm is passed on as a boxed Integer. It is null when absent,
                    // and no default is applied here.
                    Integer conflictAlgorithm = ParamReader.getInt(params, "conflictAlgorithm");
                    return new UpdateOperation(databaseName, table, columns, values, whereClause, whereArgs, conflictAlgorithm);

                } catch (Exception e) {
                    return DbErrorFactory.fromException(e);
                }

            case "rawQuery":
                try {
                    // rawQuery needs a table key even though only the SQL text and its arguments
                    // are passed on.
                    if (ParamReader.getString(params, "table") == null) {
                        return DbErrorFactory.invalidActionParam("table");
                    }

                    String sql = ParamReader.getString(params, "sql");
                    // sql is required for rawQuery.
                    if (sql == null) return DbErrorFactory.invalidActionParam("sql");

                    ArrayReader selectionArgsArray = ParamReader.getArray(params, "selectionArgs");
                    List selectionArgs = null;
                    if (selectionArgsArray != null) {
                        ArrayList<Object> result = new ArrayList<>();
                        if (selectionArgsArray.size() == 0) {
                            selectionArgs = result;
                        } else {
                            Iterable range = RangeUtils.range(0, selectionArgsArray.size());
                            int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(range, 10);
                            ArrayList<Object> current = new ArrayList<>(capacity);

                            Iterator iterator = range.iterator();
                            boolean success = true;
                            while (iterator.hasNext() && success) {
                                int i = ((IntIterator) iterator).nextInt();
                                Object value = ParamReader.unwrap(selectionArgsArray.getValue(i));

                                if (value != null && !(value instanceof Object)) {
                                    success = false;
                                } else {
                                    boolean added = current.add(result.add(value));
                                }
                            }
                            selectionArgs = success ? result : null;
                        }
                    }
                    // As in query, each selection argument is turned into text with String.valueOf
                    // before use.
                    if (selectionArgs != null) {
                        int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(selectionArgs, 10);
                        ArrayList<String> result = new ArrayList<>(capacity);
                        Iterator iterator = selectionArgs.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            boolean added = result.add(String.valueOf(next));
                        }
                        selectionArgs = result;
                    }

                    Boolean onlyCountDirect = ParamReader.getBoolean(params, "onlyCount");
                    boolean onlyCount = onlyCountDirect != null ? onlyCountDirect.booleanValue() : false;

                    // Here orderBy is read as an integer mode defaulting to 0, not as the ORDER BY
                    // string that query reads under the same key.
                    Integer orderByDirect = ParamReader.getInt(params, "orderBy");
                    int orderByMode = orderByDirect != null ? orderByDirect.intValue() : 0;

                    return new QueryOperation(databaseName, sql, selectionArgs, onlyCount, orderByMode);

                } catch (Exception e) {
                    return DbErrorFactory.fromException(e);
                }

            case "rawSql":
                try {
                    // rawSql also needs a table key that is not passed on, and it needs sql.
                    if (ParamReader.getString(params, "table") == null) {
                        return DbErrorFactory.invalidActionParam("table");
                    }

                    String sql = ParamReader.getString(params, "sql");
                    if (sql == null) return DbErrorFactory.invalidActionParam("sql");

                    // whereArgs follows the same rule as delete: optional, but every element must
                    // be a String. Accepted values are passed on as objects, without conversion.
                    ArrayReader whereArgsArray = ParamReader.getArray(params, "whereArgs");
                    List<Object> whereArgs = null;
                    if (whereArgsArray != null) {
                        ArrayList<Object> result = new ArrayList<>();
                        if (whereArgsArray.size() == 0) {
                            whereArgs = result;
                        } else {
                            Iterable range = RangeUtils.range(0, whereArgsArray.size());
                            int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(range, 10);
                            ArrayList<Object> current = new ArrayList<>(capacity);

                            Iterator iterator = range.iterator();
                            boolean success = true;
                            while (iterator.hasNext() && success) {
                                int i = ((IntIterator) iterator).nextInt();
                                Object value = ParamReader.unwrap(whereArgsArray.getValue(i));

                                if (!(value instanceof String)) {
                                    success = false;
                                } else {
                                    boolean added = current.add(result.add(value));
                                }
                            }
                            whereArgs = success ? result : null;
                        }
                    }

                    // Rejects only an array that was given and failed the String check. A missing
                    // array passes null on.
                    if (whereArgsArray != null && whereArgs == null) return DbErrorFactory.invalidActionParam("whereArgs");
                    return new RawSqlOperation(databaseName, sql, whereArgs);

                } catch (Exception e) {
                    return DbErrorFactory.fromException(e);
                }

            // BatchedWriteParser calls back into this method for each entry of the batch.
            case "batchedWrite":
                return BatchedWriteParser.parseBatchedWrite(databaseName, params);

            // Unknown types get error code 103, with a message naming both values, for example
            // "Unsupported actionType: foo for database: main.".
            default:
                return new FixedResultWrapper(
                        new DbError(103, "Unsupported actionType: " + actionType + " for database: " + databaseName + ".", (byte) 0)
                );
        }
    }
}

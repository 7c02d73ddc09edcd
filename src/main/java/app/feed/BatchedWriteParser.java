/*
 * Parses a batchedWrite request into one BatchOperation. Each entry of operationList is read as a
 * map holding actionType and actionParams, and is parsed through OperationParser.parseOperation.
 * Only write operations are collected, in list order. The first bad entry ends parsing and its
 * error is returned for the whole batch, and any exception becomes an error result through
 * DbErrorFactory.fromException.
 */
package app.feed;

import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ParamReader;

public final class BatchedWriteParser {

    /**
     * operationList is required. An empty list still yields a BatchOperation, holding no
     * operations.
     */
    public static DatabaseAction parseBatchedWrite(String database, MapReader params) {
        try {
            ArrayReader operationList = ParamReader.getArray(params, "operationList");
            if (operationList == null) {
                return DbErrorFactory.invalidActionParam("operationList");
            }

            List operations;
            if (operationList.size() == 0) {
                operations = kotlin.collections.EmptyList.INSTANCE;
            } else {
                Iterable range = RangeUtils.range(0, operationList.size());
                int capacity = CollectionSizeHintUtils.collectionSizeOrDefault(range, 10);
                List arrayList = new ArrayList<>(capacity);

                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    int i = ((IntIterator) iterator).nextInt();
                    MapReader operationParams = operationList.getMap(i);
                    // Entries are checked by index, so the error names the first failing one, for
                    // example index 2 in a five-entry list.
                    if (operationParams == null) {
                        return DbErrorFactory.illegalActionParams(database, "Operation params is not invalid at the index of " + i);
                    }

                    String actionType = ParamReader.getString(operationParams, "actionType");
                    if (actionType == null) {
                        return DbErrorFactory.missingDatabaseParam("actionType");
                    }

                    MapReader actionParams = ParamReader.getMap(operationParams, "actionParams");
                    if (actionParams == null) {
                        return DbErrorFactory.missingDatabaseParam("actionParams");
                    }

                    DatabaseAction operation = OperationParser.parseOperation(database, actionType, actionParams);
                    // A FixedResultWrapper, such as the result for an unknown actionType, is
                    // returned as the result of the whole batch.
                    if (operation instanceof FixedResultWrapper) {
                        return operation;
                    }
                    // Any parsed action that is not a SqlOperation rejects the batch, and the
                    // message gives the entry's index.
                    if (!(operation instanceof SqlOperation)) {
                        return DbErrorFactory.illegalActionParams(database, "Operation is not Write type at the index of " + i);
                    }

                    boolean added = arrayList.add((SqlOperation) operation);
                }
                operations = (List<SqlOperation>) arrayList;
            }

            return new BatchOperation(database, operations);

        } catch (Exception e) {
            return DbErrorFactory.fromException(e);
        }
    }
}

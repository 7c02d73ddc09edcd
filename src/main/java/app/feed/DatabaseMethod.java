/*
 * Runs a database request for the x.database bridge call on the IO thread. handle checks dbName,
 * actionType and actionParams in that order and turns the request into one Operation: an error, a
 * close, an open that carries a DatabaseStruct, or a parsed action. It runs that operation once
 * and maps the result onto the callback.
 */
package app.feed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import unnamed.ParamReader;

public final class DatabaseMethod extends BaseBridgeMethod2 {
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		Operation operation;
		String dbName = ParamReader.getString(params, "dbName");
		// The first missing parameter decides the error, and the parameters after it are not read.
		if (dbName == null) {
			operation = DbErrorFactory.missingDatabaseParam("dbName");
		} else {
			String actionType = ParamReader.getString(params, "actionType");
			if (actionType == null) {
				operation = DbErrorFactory.missingDatabaseParam("actionType");
			} else {
				MapReader actionParams = ParamReader.getMap(params, "actionParams");
				if (actionParams == null) {
					operation = DbErrorFactory.missingDatabaseParam("actionParams");
				} else {
					Boolean useTransaction;
					// Only closeDatabase and openDatabase get their own branches. A hash match
					// whose equals check fails falls through to the next case and ends in the
					// default branch, which parses actionType as a general action.
					switch (actionType.hashCode()) {
						case -1253581933: {
							if (actionType.equals("closeDatabase")) {
								operation = new DatabaseCloser(dbName);
								break;
							}
						}
						case -17190427: {
							if (actionType.equals("openDatabase")) {
								Integer intVersion = ParamReader.getInt(actionParams, "dbVersion");
								// A missing dbVersion becomes 0.
								int dbVersion = intVersion != null ? intVersion.intValue() : 0;
								// proxy
								String proxyKey;
								NativeProxyInfo nativeProxy = null;
								MapReader mapReader = ParamReader.getMap(actionParams, "nativeProxy");
								// A proxy is built only when nativeProxy has a non-empty key. Its
								// uid can still be null.
								if (mapReader != null && (proxyKey = ParamReader.getString(mapReader, "key")) != null && proxyKey.length() != 0) {
									String uid = ParamReader.getString(mapReader, "uid");
									nativeProxy = new NativeProxyInfo(proxyKey, uid);
								}
								// sql statements
								String createSql = ParamReader.getString(actionParams, "createSql");
								// upgrade statements, keyed by comma-separated versions
								Map<Integer, Object> upgradeSql = null;
								MapReader upgradeMap = ParamReader.getMap(actionParams, "upgradeSql");
								if (upgradeMap != null) {
									KeyIterator keys = upgradeMap.keys();
									Map<String, String> upgradeStatements = new LinkedHashMap<>();
									while (keys.hasNext()) {
										String key = keys.nextKey();
										if (!(key instanceof String)) {
											upgradeStatements = null;
											break;
										}
										Object value = ParamReader.unwrap(upgradeMap.getValue(key));
										// Every value must be a string or null. A single value of
										// any other type drops the whole map and leaves upgradeSql
										// null.
										if (value == null || value instanceof String) {
											upgradeStatements.put(key, (String) value);
										} else {
											upgradeStatements = null;
											break;
										}
									}
									if (upgradeStatements == null) {
										upgradeSql = null;
									} else {
										List<Pair<Integer, Object>> newUpgradeSql = new ArrayList<>();
										for (Map.Entry<String, String> entry : upgradeStatements.entrySet()) {
											Object sql = entry.getValue();
											// A key can list several versions, and each one gets
											// the same statement: "2,3" mapped to "ALTER ..."
											// gives both 2 and 3 pointing at "ALTER ...".
											Iterable<String> versions = CharSequenceSearchUtils.split(entry.getKey(), new String[]{","});
											List<Pair<Integer, Object>> pairs = new ArrayList<>();
											for (String s : versions) {
												Integer to;
												try {
													to = Integer.parseInt(s);
												} catch (Exception ignored) {
													// A piece that is not an integer, such as "x" in
													// "2,x", is skipped, and the other pieces are kept.
													continue;
												}
												pairs.add(new Pair<>(to, sql));
											}
											CollectionEditUtils.addAll(newUpgradeSql, pairs);
										}
										upgradeSql = MapUtils.toMap(newUpgradeSql);
									}
								}
								// create struct
								DatabaseStruct db = new DatabaseStruct(dbName, dbVersion, nativeProxy, createSql, (Map) upgradeSql);
								operation = new OpenDatabaseOperation(dbName, db);
								break;
							}
						}
						default: {
							// useTransaction is read from the top-level params, not from
							// actionParams, and can be null.
							useTransaction = ParamReader.getBoolean(params, "useTransaction");
							DatabaseAction action = OperationParser.parseOperation(dbName, actionType, actionParams);
							operation = new ActionOperation(dbName, action, useTransaction);
							break;
						}
					}
				}
			}
		}
		OperationResult result = operation.run();
		// handle result
		if (result instanceof QueryResult) {
			// A query result is tested first and replies with its columns, rows and row count.
			sendResult(callback, MapUtils.mapOf(new Pair("columns", ((QueryResult) result).columns),
					new Pair("result", ((QueryResult) result).rows),
					new Pair("count", ((QueryResult) result).rowCount)), "");
		} else if (result instanceof BaseResult) {
			MapUtils.mapOf(new Pair("result", EmptyResult.INSTANCE));
			// Other successful results reply only with result true.
			sendResult(callback, MapUtils.mapOf(new Pair("result", true)), "");
		} else if (result instanceof DbError) {
			// Errors keep their own code and message and are sent with an empty data map. This
			// includes the missing-parameter errors built above.
			sendResponse(callback, ((DbError) result).code, ((DbError) result).message, new LinkedHashMap<>());
		}
	}
	
	@Override
	public final String getName() {
		return "x.database";
	}
	
	@Override
	public final ThreadType getThreadType() {
		return ThreadType.IO;
	}
}

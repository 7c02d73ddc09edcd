/*
 * Links block checkers into a chain and turns the head checker's block reason into a result pair.
 * The three lazy values are created from IndexedLazyValueTable when the class loads.
 */
package app.feed;

import kotlin.Pair;

public final class BlockCheckers {

  public static final LazyFactoryValue limitA = LazyFactory.create(IndexedLazyValueTable.get(256));
  public static final LazyFactoryValue limitB = LazyFactory.create(IndexedLazyValueTable.get(255));
  public static final LazyFactoryValue limitC = LazyFactory.create(IndexedLazyValueTable.get(257));

  /**
   * 将检查器依次链接起来
   * 
   * @param checkers 检查器列表
   * @return 第一个检查器，列表为空时为 null
   */
  public static BlockChecker chainCheckers(BlockChecker... checkers) {
    if (checkers.length == 0) {
      return null;
    }
    // Each checker gets the following one as its next. Reading past the end throws, and the catch
    // leaves next null for the last checker. Example: [a, b, c] gives a→b, b→c and c→null, and the
    // method returns a.
    for (int i = 0; i < checkers.length; i++) {
      final BlockChecker checker = checkers[i];
      BlockChecker next = null;
      try {
        next = checkers[i + 1];
      } catch (IndexOutOfBoundsException e) {
        // last checker has no successor
      }
      checker.setNextChecker(next);
    }
    return checkers[0];
  }

  /**
   * 检查器给出拦截原因时翻转传入的结果，否则原样返回
   */
  public static Pair<Boolean, BlockReason> evaluateChain(
      final BlockChecker checker,
      final boolean isFinished
  ) {
    // Only the head checker's reason is read here. Example: isFinished true with
    // BLOCK_BY_COUNTRY_CHECK yields (false, BLOCK_BY_COUNTRY_CHECK). A null checker yields
    // (isFinished, NONE).
    if (checker != null) {
      final BlockReason curBlockReason = checker.getBlockReason();
      if (curBlockReason == BlockReason.NONE) {
        return new Pair<>(isFinished, curBlockReason);
      } else {
        curBlockReason.name();
        return new Pair<>(!isFinished, curBlockReason);
      }
    }
    return new Pair<>(isFinished, BlockReason.NONE);
  }
}

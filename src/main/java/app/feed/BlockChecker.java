package app.feed;

/**
 * 拦截检查器
 */
public interface BlockChecker {

  /**
   * 设置下一个检查器
   * 
   * @param checker 下一个检查器，可能为null
   */
  void setNextChecker(BlockChecker checker);

  public boolean isAllowed();

  /**
   * 获取拦截原因
   * 
   * @return 拦截原因，不拦截时为 NONE
   */
  public BlockReason getBlockReason();
}

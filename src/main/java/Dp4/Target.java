package Dp4;

/**
 * Visits the nodes of a target tree, one call per node.
 */
public interface Target {
  void Handler(tNode tn);
}

/*
 * Carries three flags that are set once in the constructor and never change, plus two hooks that
 * act on node pairs.
 */
package ch.bellevo.edec.model.infra;

import ch.bellevo.edec.model.infra.node.INode;

public class InjectionSpec {

   private boolean useUninitialized;
   private boolean overwrite;
   private boolean dirty;

   public InjectionSpec(boolean useUninitialized, boolean overwrite, boolean dirty) {

      this.useUninitialized = useUninitialized;
      this.overwrite = overwrite;
      this.dirty = dirty;
   }

   public boolean useUninitialized() {

      return useUninitialized;
   }

   public boolean overwrite() {

      return overwrite;
   }

   public boolean isDirty() {

      return dirty;
   }

   public boolean injectTarget(INode target, INode other) {

      // The default accepts every target; subclasses can override this to skip some.
      return true;
   }

   public void repair(INode parent, INode target, INode other) {

      // The default repair does nothing.
      return;
   }

}

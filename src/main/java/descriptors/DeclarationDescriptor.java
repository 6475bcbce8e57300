/*
 * Interface that joins Declaration and Annotated into one type and adds no members.
 */
package descriptors;

public interface DeclarationDescriptor
  extends Declaration,
      Annotated {
}

/*
 * Remote reference type that joins the UserContext operations with CORBA object behaviour.
 */
package OPUS.OPUS_API.OPUSUSER;

public interface UserContext extends UserContextOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface UserContext

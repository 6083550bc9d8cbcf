/*
 * Remote reference type that joins the app operations with CORBA object behaviour.
 */
package OPUS.OPUS_API.OPUSUSER;

public interface PipelineAppContext extends PipelineAppContextOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface PipelineAppContext

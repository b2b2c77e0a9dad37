/*
 * Supplies the remote path, remote directory and endpoint that uploads use.
 */
package upload;

public interface UploadConfig {
    String uploadRemotePath();
    String uploadRemoteDir();
    String uploadEndpoint();
}
